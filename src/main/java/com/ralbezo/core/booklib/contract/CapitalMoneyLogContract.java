/*
 * Contract for the user's money log, requested with one flag string. The Model returns a Flowable
 * of a BaseArrayBean of CapitalMoneyLogBean, the View receives it in onSuccess, and failures reach
 * onError.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyLogBean;

import io.reactivex.Flowable;

/**
 * Money log of the user.
 */
public interface CapitalMoneyLogContract {
    interface View extends BaseView {
        void onSuccess(BaseArrayBean<CapitalMoneyLogBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getcapitalmoneylog(Context context, Boolean isEncryption, String flag);
    }

    interface Model {
        Flowable<BaseArrayBean<CapitalMoneyLogBean>> getcapitalmoneylog(Context context, Boolean encry, String flag);
    }
}
