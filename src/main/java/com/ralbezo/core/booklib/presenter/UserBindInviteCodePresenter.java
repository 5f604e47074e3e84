/*
 * Passes one request from the view to its model and hands back the ReportActionInfo result or the
 * error, keeping the view's loading indicator shown from before the request until either consumer
 * has run.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.ReportActionInfo;
import com.ralbezo.core.booklib.contract.UserBindInviteCodeContract;
import com.ralbezo.core.booklib.model.UserBindInviteCodeModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class UserBindInviteCodePresenter extends BasePresenter<UserBindInviteCodeContract.View> implements UserBindInviteCodeContract.Presenter {

    private UserBindInviteCodeContract.Model model = new UserBindInviteCodeModel();

    @Override
    public void userbindinvitecode(Context context, Boolean isEncryption, String param) {
        // With no view attached this returns before showLoading, so nothing is shown and no
        // request is made.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The three arguments reach the model unchanged; the presenter itself reads none of them.
        model.userbindinvitecode(context, isEncryption, param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<ReportActionInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<ReportActionInfo> data) throws Exception {
                        // The view receives the whole BaseObjectBean wrapper unchecked, and
                        // hideLoading runs only once this handler returns.
                        mView.onSuccessUserBindInviteCode(data);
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
