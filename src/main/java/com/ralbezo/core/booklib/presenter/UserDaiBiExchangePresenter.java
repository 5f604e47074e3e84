/*
 * Sends one request through a UserDaiBiExchangeModel and gives the attached view either the
 * DaiBiMoneyExchangeInfoBean wrapper or the error, with the loading indicator shown before the
 * request and hidden after whichever consumer runs.
 */
package com.ralbezo.core.booklib.presenter;

import android.content.Context;

import com.ralbezo.core.base.BasePresenter;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.DaiBiMoneyExchangeInfoBean;
import com.ralbezo.core.booklib.contract.UserDaiBiExchangeContract;
import com.ralbezo.core.booklib.model.UserDaiBiExchangeModel;
import com.ralbezo.core.booklib.net.RxScheduler;

import io.reactivex.functions.Consumer;

public class UserDaiBiExchangePresenter extends BasePresenter<UserDaiBiExchangeContract.View> implements UserDaiBiExchangeContract.Presenter {

    private UserDaiBiExchangeContract.Model model = new UserDaiBiExchangeModel();

    @Override
    public void userdaibiexchange(Context context, Boolean isEncryption, String param) {
        if (!isViewAttached()) {
            return;
        }
        // showLoading comes before the model call so the indicator is up before any result can
        // arrive; each consumer ends with hideLoading to close it.
        mView.showLoading();
        // The model's stream goes through the RxScheduler.Flo_io_main transformer and then the
        // view's bindAutoDispose converter before subscribe attaches the two consumers.
        model.userdaibiexchange(context, isEncryption, param)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<DaiBiMoneyExchangeInfoBean>>() {
                    @Override
                    public void accept(BaseObjectBean<DaiBiMoneyExchangeInfoBean> data) throws Exception {
                        mView.onSuccessUserDaiBiExchange(data);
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
