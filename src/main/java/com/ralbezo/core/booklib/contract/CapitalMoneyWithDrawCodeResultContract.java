/*
 * Contract for the answer to a withdrawal confirmed by code, with the request given as one params
 * string. Its result type, CapitalMoneyWithDrawDataBean, is shared with
 * CapitalMoneyWithDrawDataContract.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyWithDrawDataBean;

import io.reactivex.Flowable;

/**
 * Result of a withdrawal confirmed with a code.
 */
public interface CapitalMoneyWithDrawCodeResultContract {
    interface View extends BaseView {
        /**
         * Named apart from onSuccessCapitalMoneyWithDrawData, so a view implementing both
         * contracts can tell the two answers apart even though both carry the same type.
         */
        void onSuccessCapitalMoneyWithDrawCodeResult(BaseObjectBean<CapitalMoneyWithDrawDataBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getcapitalmoneywithdrawcoderesult(Context context, Boolean isEncryption, String params);
    }

    interface Model {
        Flowable<BaseObjectBean<CapitalMoneyWithDrawDataBean>> getcapitalmoneywithdrawcoderesult(Context context, Boolean encry, String params);
    }
}
