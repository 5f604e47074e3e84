/*
 * Reports an ad click through the model and hands the server's reply to the attached view. The
 * reply is a String inside BaseObjectBean. The request is bound to the view's lifetime through
 * bindAutoDispose. Loading is shown before the request and hidden after either outcome.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.contract.ReportAdClickContract;
import com.ralbezo.core.booklib.model.ReportAdClickModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class ReportAdClickPresenter extends BasePresenter<ReportAdClickContract.View> implements ReportAdClickContract.Presenter {

    /**
     * The model field is fixed at construction; every reportadclick call goes through this one
     * instance.
     */
    private ReportAdClickContract.Model model= new ReportAdClickModel();


    @Override
    public void reportadclick(Context context, Boolean isEncryption, String param) {
        // Returning here skips both showLoading and the request, so no matching hideLoading is
        // ever expected.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The payload is a plain String inside BaseObjectBean; context, isEncryption and param
        // reach the model unchanged.
        model.reportadclick(context,isEncryption, param)
                .compose(RxScheduler.<BaseObjectBean<String>>Flo_io_main())
                .as(mView.<BaseObjectBean<String>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<String>>() {
                    @Override
                    public void accept(BaseObjectBean<String> AdClickBaseBean) throws Exception {
                        // Success goes to onSuccessReportAdClick, then loading is hidden; the
                        // error path mirrors this with onError.
                        mView.onSuccessReportAdClick(AdClickBaseBean);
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
