/*
 * Contract for the user's withdrawal data for one account string. The Presenter and Model take the
 * same inputs, and the Flowable yields the same wrapper type as the code-result contract.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyWithDrawDataBean;

import io.reactivex.Flowable;

/**
 * Withdrawal data of the user.
 */
public interface CapitalMoneyWithDrawDataContract {
    interface View extends BaseView {
        /**
         * Kept distinct from onSuccessCapitalMoneyWithDrawCodeResult, which carries the same type,
         * so one view may implement both contracts.
         */
        void onSuccessCapitalMoneyWithDrawData(BaseObjectBean<CapitalMoneyWithDrawDataBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getcapitalmoneywithdrawdata(Context context, Boolean isEncryption, String account);
    }

    interface Model {
        Flowable<BaseObjectBean<CapitalMoneyWithDrawDataBean>> getcapitalmoneywithdrawdata(Context context, Boolean encry, String account);
    }
}
