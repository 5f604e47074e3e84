/*
 * Declares the roles of the automatic login request, whose reply is a UserLoginBean.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserLoginBean;

import io.reactivex.Flowable;

/**
 * Automatic (third-party) login.
 */
public interface UserAutoLoginContract {
    interface View extends BaseView {
        /**
         * The distinct name lets a class that also implements UserLoginContract.View tell an
         * auto-login reply from a plain login reply, though both carry UserLoginBean.
         */
        void onSuccessUserAutoLogin(BaseObjectBean<UserLoginBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void userautologin(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        Flowable<BaseObjectBean<UserLoginBean>> userautologin(Context context, Boolean encry, String postData);
    }
}
