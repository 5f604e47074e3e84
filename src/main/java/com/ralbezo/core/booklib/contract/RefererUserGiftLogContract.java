/*
 * Declares the three roles of the invite-gift log request, whose reply is a BaseArrayBean holding
 * a list of RefererUserGiftLog entries.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.RefererUserGiftLog;

import io.reactivex.Flowable;

/**
 * Gifts earned from invited users.
 */
public interface RefererUserGiftLogContract {
    interface View extends BaseView {
        void onSuccess(BaseArrayBean<RefererUserGiftLog> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        /**
         * Returns void, so the reply has no return path here; View.onSuccess and View.onError are
         * the callbacks declared for it.
         */
        void getrefererusergiftlog(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        Flowable<BaseArrayBean<RefererUserGiftLog>> getrefererusergiftlog(Context context, Boolean encry, String data);
    }
}
