/*
 * Requests the bind-invite-code info through the model and passes the result or error to the
 * attached view. Loading is shown before the call and hidden after delivery on either path. The
 * call runs on the io scheduler and reports on the main thread. AutoDispose ties the subscription
 * to the view's lifecycle.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BindInviteCodeInfo;
import com.ralbezo.core.booklib.contract.BindInviteCodeInfoContract;
import com.ralbezo.core.booklib.model.BindInviteCodeInfoModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

/**
 * Drives one request per call, with loading shown until success or error.
 */
public class BindInviteCodeInfoPresenter extends BasePresenter<BindInviteCodeInfoContract.View> implements BindInviteCodeInfoContract.Presenter {

    /**
     * Created with the presenter; the model keeps no state between calls.
     */
    private BindInviteCodeInfoContract.Model model = new BindInviteCodeInfoModel();

    @Override
    public void getbindinvitecodeinfo(Context context, Boolean isEncryption, String param) {
        // Without an attached view the request is skipped, and loading is never shown.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // compose must come before as, so the scheduler switch is part of the stream that
        // AutoDispose wraps.
        model.getbindinvitecodeinfo(context, isEncryption, param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<BindInviteCodeInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<BindInviteCodeInfo> data) throws Exception {
                        mView.BindInviteCodeInfo(data);
                        // Hidden only after the view has handled the result.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error consumer catches transport and HTTP failures; without it
                        // RxJava would send them to its global error handler.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
