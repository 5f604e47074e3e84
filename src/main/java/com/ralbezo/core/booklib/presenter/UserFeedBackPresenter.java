/*
 * Submits one request through a UserFeedBackModel and returns the String-typed BaseObjectBean, or
 * the error, to the attached view, covering the wait with the view's loading indicator.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.contract.UserFeedBackContract;
import com.ralbezo.core.booklib.model.UserFeedBackModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class UserFeedBackPresenter extends BasePresenter<UserFeedBackContract.View> implements UserFeedBackContract.Presenter {

    private UserFeedBackContract.Model model = new UserFeedBackModel();

    @Override
    public void userfeedback(Context context, Boolean isEncryption, String param) {
        // A detached view makes this a no-op: no loading indicator, no model call, no callback.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.userfeedback(context, isEncryption, param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<String>>() {
                    @Override
                    public void accept(BaseObjectBean<String> data) throws Exception {
                        // The reply's payload type is String, and the presenter checks nothing
                        // inside the wrapper before hiding the indicator.
                        mView.onSuccessUserFeedBack(data);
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
