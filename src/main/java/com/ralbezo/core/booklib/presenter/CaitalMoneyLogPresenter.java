/*
 * Requests the capital money log for a flag through CapitalMoneyLogModel. It forwards the
 * BaseArrayBean of CapitalMoneyLogBean, or the error, to the view. Loading is shown before the
 * request and cleared after either callback.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyLogBean;
import com.ralbezo.core.booklib.contract.CapitalMoneyLogContract;
import com.ralbezo.core.booklib.model.CapitalMoneyLogModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class CaitalMoneyLogPresenter extends BasePresenter<CapitalMoneyLogContract.View> implements CapitalMoneyLogContract.Presenter {
    private CapitalMoneyLogContract.Model model = new CapitalMoneyLogModel();
    @Override
    public void getcapitalmoneylog(Context context, Boolean isEncryption, String flag) {
        // Returns without any view calls when the view is detached.
        if (!isViewAttached()) return;
        mView.showLoading();
        // The model returns the stream. compose applies RxScheduler.Flo_io_main, and then as()
        // converts the stream with the view's bindAutoDispose before subscribe.
        model.getcapitalmoneylog(context, isEncryption, flag)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseArrayBean<CapitalMoneyLogBean>>() {
                    @Override
                    public void accept(BaseArrayBean<CapitalMoneyLogBean> bean) throws Exception {
       mView.onSuccess(bean);
       mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
       // The Throwable is passed on untouched.
       mView.onError(throwable);
       mView.hideLoading();
                    }
                });
    }
}
