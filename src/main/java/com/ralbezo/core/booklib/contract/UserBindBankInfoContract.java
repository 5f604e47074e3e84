/*
 * Declares the roles of the bank-account binding request; the reply holds only a String as its
 * data.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;

import io.reactivex.Flowable;

/**
 * Binds a bank account.
 */
public interface UserBindBankInfoContract {
    interface View extends BaseView {
        void onSuccessUserBindBankInfo(BaseObjectBean<String> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void userbindbankinfo(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        /**
         * The Model names its request string postData and gives back a Flowable that the caller
         * subscribes to for the reply.
         */
        Flowable<BaseObjectBean<String>> userbindbankinfo(Context context, Boolean encry, String postData);
    }
}
