/*
 * Contract for the exchange info of DaiBi into money, keyed by a DaiBi string. The Presenter and
 * Model take a context and an encryption flag before it. The View receives a
 * DaiBiMoneyExchangeInfoBean wrapper in onSuccess or the error in onError.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.DaiBiMoneyExchangeInfoBean;

import io.reactivex.Flowable;

/**
 * DaiBi to money exchange info.
 */
public interface DaiBiMoneyExchangeInfoContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<DaiBiMoneyExchangeInfoBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getdaibimoneyexchangeinfo(Context context, Boolean isEncryption, String DaiBi);
    }

    interface Model {
        Flowable<BaseObjectBean<DaiBiMoneyExchangeInfoBean>> getdaibimoneyexchangeinfo(Context context, Boolean encry, String DaiBi);
    }
}
