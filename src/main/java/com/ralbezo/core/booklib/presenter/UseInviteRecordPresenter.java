/*
 * Fetches a list of InviteRecordBean entries, wrapped in BaseArrayBean, through the model's
 * getusergzhtask call. The result is delivered to the attached view. It shares the flow used
 * across these presenters: attachment check, loading, scheduled and auto-disposed request, then
 * result or error followed by hideLoading.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.InviteRecordBean;
import com.ralbezo.core.booklib.contract.UserInviteRecordContract;
import com.ralbezo.core.booklib.model.UserInviteRecordModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class UseInviteRecordPresenter extends BasePresenter<UserInviteRecordContract.View> implements UserInviteRecordContract.Presenter {

    /**
     * The model is created with the presenter and reused for every call.
     */
    private UserInviteRecordContract.Model model= new UserInviteRecordModel();

    @Override
    public void getusergzhtask(Context context, Boolean isEncryption, String param) {
        // Nothing is shown or requested unless a view is attached.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getusergzhtask(context,isEncryption, param)
                .compose(RxScheduler.<BaseArrayBean<InviteRecordBean>>Flo_io_main())
                .as(mView.<BaseArrayBean<InviteRecordBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseArrayBean<InviteRecordBean>>() {
                    @Override
                    public void accept(BaseArrayBean<InviteRecordBean> inviteRecordBeanBase) throws Exception {
                        // The view sees the whole array bean before loading is hidden; errors take
                        // the same order through onError.
                        mView.onSuccess(inviteRecordBeanBase);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });

    }
}
