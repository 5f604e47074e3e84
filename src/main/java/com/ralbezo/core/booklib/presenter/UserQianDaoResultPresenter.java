/*
 * Fetches a ReportActionInfo result through a UserQianDaoResultModel and forwards it, or the
 * error, to the attached view, with showLoading before the request and hideLoading after either
 * consumer.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.ReportActionInfo;
import com.ralbezo.core.booklib.contract.UserQianDaoResultContract;
import com.ralbezo.core.booklib.model.UserQianDaoResultModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class UserQianDaoResultPresenter extends BasePresenter<UserQianDaoResultContract.View> implements UserQianDaoResultContract.Presenter {

    private UserQianDaoResultContract.Model model = new UserQianDaoResultModel();

    @Override
    public void getuserqiandaoresult(Context context, Boolean isEncryption, String param) {
        // Checked once when the method is called; the consumers use mView directly.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getuserqiandaoresult(context, isEncryption, param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<ReportActionInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<ReportActionInfo> data) throws Exception {
                        // The ReportActionInfo wrapper goes to a callback specific to this
                        // request, not the generic onSuccess, and is passed unexamined.
                        mView.onSuccessUserQianDaoResult(data);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path mirrors the success path: the view callback first, then
                        // hideLoading.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });
    }
}
