/*
 * Declares the roles of the login request, whose reply is a UserLoginBean, the type automatic
 * login also returns.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserLoginBean;

import io.reactivex.Flowable;

/**
 * User login.
 */
public interface UserLoginContract {
    interface View extends BaseView {
        /**
         * A class implementing this View cannot also implement one whose onSuccess takes another
         * BaseObjectBean type, as both erase alike.
         */
        void onSuccess(BaseObjectBean<UserLoginBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void userlogin(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        Flowable<BaseObjectBean<UserLoginBean>> userlogin(Context context, Boolean encry, String postData);
    }
}
