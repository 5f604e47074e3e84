/*
 * Declares the roles of the splash request, whose reply is one SplashInfo wrapped in a
 * BaseObjectBean.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.SplashInfo;

import io.reactivex.Flowable;

/**
 * Splash screen.
 */
public interface SplashContract {
    interface View extends BaseView {
        /**
         * A class implementing this View cannot also implement a View whose onSuccess takes
         * another BaseObjectBean type, since both erase to the same signature.
         */
        void onSuccess(BaseObjectBean<SplashInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getsplashinfo(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        Flowable<BaseObjectBean<SplashInfo>> getsplashinfo(Context context, Boolean encry, String param);
    }
}
