/*
 * Requests withdraw info for an autodraw value through CapitalMoneyWithDrawInfoModel and delivers
 * the CapitalMoneyWithDrawInfo wrapper to the view. The success callback used is
 * onSuccessUserQianDaoResult, so the view's handler of that name receives this data.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyWithDrawInfo;
import com.ralbezo.core.booklib.contract.CapitalMoneyWithDrawInfoContract;
import com.ralbezo.core.booklib.model.CapitalMoneyWithDrawInfoModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class CapitalMoneyWithDrawInfoPresenter extends BasePresenter<CapitalMoneyWithDrawInfoContract.View> implements CapitalMoneyWithDrawInfoContract.Presenter {
    private CapitalMoneyWithDrawInfoContract.Model model = new CapitalMoneyWithDrawInfoModel();
    @Override
    public void getcapitalmoneywithdrawinfo(Context context, Boolean isEncryption, String autodraw) {
        // Returns early when no view is attached, so neither loading nor the request starts.
        if (!isViewAttached()) return;
        mView.showLoading();
        // autodraw is passed through unchanged, and the presenter does not interpret its value.
        model.getcapitalmoneywithdrawinfo(context, isEncryption, autodraw)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CapitalMoneyWithDrawInfo>>() {
                    @Override
                    public void accept(BaseObjectBean<CapitalMoneyWithDrawInfo> bean) throws Exception {
                        // The bean goes to onSuccessUserQianDaoResult, then loading is hidden. On
                        // error, onError runs before hideLoading.
                        mView.onSuccessUserQianDaoResult(bean);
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
