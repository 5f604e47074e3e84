/*
 * Declares the roles for loading user-center data: Presenter takes the request, Model supplies the
 * result as a Flowable, and View receives the success, error and loading callbacks.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserCenterDataBean;

import io.reactivex.Flowable;

/**
 * 个人中心页面
 */
public interface UserCenterDataContract {
    interface View extends BaseView {
        void onSuccessUserCenterData(BaseObjectBean<UserCenterDataBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {

        /**
         * isEncryption is a boxed Boolean, so null can be passed here.
         */
        void getusercenterdata(Context context, Boolean isEncryption, String actions);

    }

    interface Model {
        /**
         * Takes the same parameters as the Presenter method but hands back a stream rather than
         * calling a View.
         */
        Flowable<BaseObjectBean<UserCenterDataBean>> getusercenterdata(Context context, Boolean encry, String actions);
    }
}
