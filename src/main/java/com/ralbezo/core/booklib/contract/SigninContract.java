/*
 * Declares the roles of reading the user's sign-in data, whose reply is a UserQianDaoInfo in a
 * BaseObjectBean.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserQianDaoInfo;

import io.reactivex.Flowable;

/**
 * Sign-in (qiandao) data of the user.
 */
public interface SigninContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<UserQianDaoInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        /**
         * Unlike the other contracts here, the Presenter and Model take no request string, only
         * the context and the encryption flag.
         */
        void getuserqiandaodata(Context context, Boolean isEncryption);
    }

    interface Model {
        Flowable<BaseObjectBean<UserQianDaoInfo>> getuserqiandaodata(Context context, Boolean encry);
    }
}
