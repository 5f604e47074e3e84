/*
 * Contract for the withdrawal info, fetched with one autodraw string and answered with a
 * CapitalMoneyWithDrawInfo wrapper.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyWithDrawInfo;

import io.reactivex.Flowable;

/**
 * Withdrawal info of the user.
 */
public interface CapitalMoneyWithDrawInfoContract {
    interface View extends BaseView {
        /**
         * This is the success callback for the withdrawal info. Implementers get the data only by
         * overriding this exact name.
         */
        void onSuccessUserQianDaoResult(BaseObjectBean<CapitalMoneyWithDrawInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getcapitalmoneywithdrawinfo(Context context, Boolean isEncryption, String autodraw);
    }

    interface Model {
        Flowable<BaseObjectBean<CapitalMoneyWithDrawInfo>> getcapitalmoneywithdrawinfo(Context context, Boolean encry, String autodraw);
    }
}
