/*
 * Sends a params string through CapitalMoneyWithDrawCodeResultModel and reports the
 * CapitalMoneyWithDrawDataBean wrapper to the view's onSuccessCapitalMoneyWithDrawCodeResult. It
 * shares its bean type with CapitalMoneyWithDrawDataPresenter but uses a separate callback, so the
 * view can tell the two responses apart.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyWithDrawDataBean;
import com.ralbezo.core.booklib.contract.CapitalMoneyWithDrawCodeResultContract;
import com.ralbezo.core.booklib.model.CapitalMoneyWithDrawCodeResultModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class CapitalMoneyWithDrawCodeResultPresenter extends BasePresenter<CapitalMoneyWithDrawCodeResultContract.View> implements CapitalMoneyWithDrawCodeResultContract.Presenter {
    private CapitalMoneyWithDrawCodeResultContract.Model  model = new CapitalMoneyWithDrawCodeResultModel();
    @Override
    public void getcapitalmoneywithdrawcoderesult(Context context, Boolean isEncryption, String params) {
        // When no view is attached there is no request, and the early return also keeps
        // showLoading from being called.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getcapitalmoneywithdrawcoderesult(context, isEncryption, params)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CapitalMoneyWithDrawDataBean>>() {
                    @Override
                    public void accept(BaseObjectBean<CapitalMoneyWithDrawDataBean> bean) throws Exception {
       // This dedicated callback, not onSuccessCapitalMoneyWithDrawData, receives the result. Both
       // take the same bean type, so calling the wrong one would still compile.
       mView.onSuccessCapitalMoneyWithDrawCodeResult(bean);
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
