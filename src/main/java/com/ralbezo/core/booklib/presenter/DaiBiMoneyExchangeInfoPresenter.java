/*
 * Loads DaiBi money exchange info for the attached view. The presenter's own
 * DaiBiMoneyExchangeInfoModel supplies a stream of BaseObjectBean<DaiBiMoneyExchangeInfoBean>.
 * That stream is composed with RxScheduler.Flo_io_main, passed through the view's bindAutoDispose
 * and subscribed with one consumer for data and one for errors. Calls only do anything after the
 * view is attached, since every callback goes through mView.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.DaiBiMoneyExchangeInfoBean;
import com.ralbezo.core.booklib.contract.DaiBiMoneyExchangeInfoContract;
import com.ralbezo.core.booklib.model.DaiBiMoneyExchangeInfoModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class DaiBiMoneyExchangeInfoPresenter extends BasePresenter<DaiBiMoneyExchangeInfoContract.View>
        implements DaiBiMoneyExchangeInfoContract.Presenter {

    /**
     * Created once per presenter instance, so each presenter talks to its own model.
     */
    private DaiBiMoneyExchangeInfoContract.Model model = new DaiBiMoneyExchangeInfoModel();

    /**
     * Passes DaiBi and the encryption flag to the model unchanged. The result reaches the view only
     * through onSuccess or onError.
     */
    @Override
    public void getdaibimoneyexchangeinfo(Context context, Boolean isEncryption, String DaiBi) {
        if (!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.getdaibimoneyexchangeinfo(context,isEncryption,DaiBi)
                .compose(RxScheduler.<BaseObjectBean<DaiBiMoneyExchangeInfoBean>>Flo_io_main())
                .as(mView.<BaseObjectBean<DaiBiMoneyExchangeInfoBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<DaiBiMoneyExchangeInfoBean>>() {
                    @Override
                    public void accept(BaseObjectBean<DaiBiMoneyExchangeInfoBean> daiBiMoneyExchangeInfoBeanBaseObjectBean) throws Exception {
                        mView.onSuccess(daiBiMoneyExchangeInfoBeanBaseObjectBean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This error consumer matters: an RxJava subscribe without one hands
                        // failures to the global error handler instead of to the view.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }
                });

    }
}
