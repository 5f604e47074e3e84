/*
 * Sends one request through the presenter's model and passes the resulting UserInfo wrapper or the
 * error to the attached view, keeping the view's loading indicator shown from before the model
 * call until either consumer has finished.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserInfo;
import com.ralbezo.core.booklib.contract.UserUpdateInfoContract;
import com.ralbezo.core.booklib.model.UserUpdateInfoModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * The view and the model both come from UserUpdateInfoContract.
 */
public class UserUpdateInfoPresenter extends BasePresenter<UserUpdateInfoContract.View> implements UserUpdateInfoContract.Presenter {

    /**
     * Requests go through userupdateinfo, which saves the profile.
     */
    private UserUpdateInfoContract.Model model = new UserUpdateInfoModel();

    @Override
    public void userupdateinfo(Context context, Boolean isEncryption, String param) {
        // A detached view ends the call here, so showLoading and the model request are both
        // skipped.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.userupdateinfo(context, isEncryption, param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<UserInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<UserInfo> data) throws Exception {
                        // The whole BaseObjectBean reaches the view before hideLoading; this
                        // presenter does not look inside it.
                        mView.onSuccessUserUpdateInfo(data);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onError(throwable);
                        // As on success, hideLoading follows the view callback.
                        mView.hideLoading();
                    }
                });
    }
}
