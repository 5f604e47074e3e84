/*
 * Runs one request through a UserLoginModel and passes the UserLoginBean wrapper or the error to
 * the attached view, keeping the view's loading indicator up between the model call and the
 * consumer that ends it.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserLoginBean;
import com.ralbezo.core.booklib.contract.UserLoginContract;
import com.ralbezo.core.booklib.model.UserLoginModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class UserLoginPresenter extends BasePresenter<UserLoginContract.View> implements UserLoginContract.Presenter {

    /**
     * One model per presenter, created with it; nothing here swaps it out.
     */
    private UserLoginContract.Model model = new UserLoginModel();

    @Override
    public void userlogin(Context context, Boolean isEncryption, String param) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The stream is shaped by the RxScheduler.Flo_io_main transformer and the view's
        // bindAutoDispose converter before the two consumers are attached.
        model.userlogin(context, isEncryption, param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<UserLoginBean>>() {
                    @Override
                    public void accept(BaseObjectBean<UserLoginBean> data) throws Exception {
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
