/*
 * Fetches withdraw data for an account via CapitalMoneyWithDrawDataModel and hands it to the
 * view's onSuccessCapitalMoneyWithDrawData. Loading is shown around the call, and errors are sent
 * to onError.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyWithDrawDataBean;
import com.ralbezo.core.booklib.contract.CapitalMoneyWithDrawDataContract;
import com.ralbezo.core.booklib.model.CapitalMoneyWithDrawDataModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class CapitalMoneyWithDrawDataPresenter extends BasePresenter<CapitalMoneyWithDrawDataContract.View> implements CapitalMoneyWithDrawDataContract.Presenter {
    /**
     * One model per presenter, created with the presenter and used for every call.
     */
    private CapitalMoneyWithDrawDataContract.Model  model = new CapitalMoneyWithDrawDataModel();
    @Override
    public void getcapitalmoneywithdrawdata(Context context, Boolean isEncryption, String account) {
        // When the view is detached nothing happens and no error is reported.
        if (!isViewAttached()) return;
        mView.showLoading();
        // The account string is forwarded to the model as is, together with the context and
        // isEncryption.
        model.getcapitalmoneywithdrawdata(context, isEncryption, account)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CapitalMoneyWithDrawDataBean>>() {
                    @Override
                    public void accept(BaseObjectBean<CapitalMoneyWithDrawDataBean> bean) throws Exception {
       mView.onSuccessCapitalMoneyWithDrawData(bean);
       mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
       // On failure the view gets the Throwable before loading is hidden.
       mView.onError(throwable);
       mView.hideLoading();
                    }
                });
    }
}
