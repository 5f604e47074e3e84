/*
 * Contract for the ad shown on leaving, requested with a page_ind string. The success callback has
 * its own name, onSuccessExitAdInfo, so a screen can implement it beside a contract with a plain
 * onSuccess.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.ExitAdInfo;

import io.reactivex.Flowable;

/**
 * Ad shown on leaving the app.
 */
public interface ExitAdInfoContract {
    interface View extends BaseView {
        void onSuccessExitAdInfo(BaseObjectBean<ExitAdInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getexitadinfo(Context context, Boolean isEncryption, String page_ind);
    }

    interface Model {
        Flowable<BaseObjectBean<ExitAdInfo>> getexitadinfo(Context context, Boolean encry, String page_ind);
    }
}
