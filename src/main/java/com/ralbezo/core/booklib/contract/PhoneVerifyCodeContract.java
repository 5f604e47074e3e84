/*
 * Contract for sending a verify code to a phone number. The answer carries only a String in its
 * BaseObjectBean and reaches the View through onSuccessGetPhoneVerifyCode; failures go through
 * onError.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;

import io.reactivex.Flowable;

/**
 * Sends a verify code to a phone.
 */
public interface PhoneVerifyCodeContract {
    interface View extends BaseView {
        void onSuccessGetPhoneVerifyCode(BaseObjectBean<String> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getphoneverifycode(Context context, Boolean isEncryption, String phone);
    }

    interface Model {
        Flowable<BaseObjectBean<String>> getphoneverifycode(Context context, Boolean encry, String data);
    }
}
