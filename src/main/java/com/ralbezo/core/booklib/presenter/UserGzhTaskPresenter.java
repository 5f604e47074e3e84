/*
 * Loads a UserGzhTaskInfo through its own model and hands the result or the error to the attached
 * view; the view's loading indicator stays shown from before the request until one of the two
 * consumers finishes.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserGzhTaskInfo;
import com.ralbezo.core.booklib.contract.UserGzhTaskContract;
import com.ralbezo.core.booklib.model.UserGzhTaskModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class UserGzhTaskPresenter extends BasePresenter<UserGzhTaskContract.View> implements UserGzhTaskContract.Presenter {

    private UserGzhTaskContract.Model model = new UserGzhTaskModel();

    @Override
    public void getusergzhtask(Context context, Boolean isEncryption, String param) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Context, isEncryption and param are forwarded untouched; the presenter does not read or
        // check them, so a null isEncryption passes through.
        model.getusergzhtask(context, isEncryption, param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<UserGzhTaskInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<UserGzhTaskInfo> data) throws Exception {
                        // Success goes to the view's generic onSuccess rather than a
                        // request-specific callback, with the whole wrapper as its argument.
                        mView.onSuccess(data);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
