/*
 * Contract for the official-account subscribe info of the friend-help screen. The Presenter and
 * Model each take a context, an encryption flag and one string, and the View receives a
 * GzhSubScribeInfo wrapper or the error.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.GzhSubScribeInfo;

import io.reactivex.Flowable;

/**
 * Official-account subscribe info of the friend-help screen.
 */
public interface GzhSubScribeInfoContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<GzhSubScribeInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getgzhsubscribeinfo(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        Flowable<BaseObjectBean<GzhSubScribeInfo>> getgzhsubscribeinfo(Context context, Boolean encry, String UserToken);
    }
}
