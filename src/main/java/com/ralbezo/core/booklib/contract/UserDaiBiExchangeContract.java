/*
 * Declares the roles of the DaiBi-to-money exchange request; its reply is a
 * DaiBiMoneyExchangeInfoBean, the type DaiBiMoneyExchangeInfoModel also returns.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.DaiBiMoneyExchangeInfoBean;

import io.reactivex.Flowable;

/**
 * Exchanges DaiBi for money.
 */
public interface UserDaiBiExchangeContract {
    interface View extends BaseView {
        void onSuccessUserDaiBiExchange(BaseObjectBean<DaiBiMoneyExchangeInfoBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void userdaibiexchange(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        /**
         * The Model yields a Flowable over the reply instead of a value; the boxed encry flag may
         * be null as far as this signature goes.
         */
        Flowable<BaseObjectBean<DaiBiMoneyExchangeInfoBean>> userdaibiexchange(Context context, Boolean encry, String postData);
    }
}
