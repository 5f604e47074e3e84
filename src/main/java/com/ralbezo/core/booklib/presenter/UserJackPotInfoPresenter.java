/*
 * Requests a UserJackPotInfo through a model owned by this presenter and reports the wrapped
 * result or the error to the attached view, showing the view's loading indicator until one of the
 * consumers has run.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserJackPotInfo;
import com.ralbezo.core.booklib.contract.UserJackPotInfoContract;
import com.ralbezo.core.booklib.model.UserJackPotInfoModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class UserJackPotInfoPresenter extends BasePresenter<UserJackPotInfoContract.View> implements UserJackPotInfoContract.Presenter {

    private UserJackPotInfoContract.Model model = new UserJackPotInfoModel();

    @Override
    public void getuserjackpotinfo(Context context, Boolean isEncryption, String param) {
        // If the view is gone when this is called, nothing happens: no indicator, no request.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getuserjackpotinfo(context, isEncryption, param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<UserJackPotInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<UserJackPotInfo> data) throws Exception {
                        // onSuccess is called before hideLoading, so the view handles the data
                        // while the indicator is still shown.
                        mView.onSuccess(data);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures reach the view's onError as the raw Throwable.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
