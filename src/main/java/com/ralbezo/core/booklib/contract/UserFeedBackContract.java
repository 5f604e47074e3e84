/*
 * Declares the roles of sending feedback, whose reply carries only a String as its data.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;

import io.reactivex.Flowable;

/**
 * Sends user feedback.
 */
public interface UserFeedBackContract {
    interface View extends BaseView {
        void onSuccessUserFeedBack(BaseObjectBean<String> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void userfeedback(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        /**
         * The Model takes a postData string and gives back a Flowable of the String reply.
         */
        Flowable<BaseObjectBean<String>> userfeedback(Context context, Boolean encry, String postData);
    }
}
