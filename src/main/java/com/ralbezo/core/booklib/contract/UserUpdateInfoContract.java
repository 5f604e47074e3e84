/*
 * Declares the roles of saving the profile, whose reply returns a UserInfo in a BaseObjectBean.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserInfo;

import io.reactivex.Flowable;

/**
 * Saves the user's profile.
 */
public interface UserUpdateInfoContract {
    interface View extends BaseView {
        /**
         * Named apart from onSuccess, so this View can share a class with others whose callbacks
         * take different BaseObjectBean types.
         */
        void onSuccessUserUpdateInfo(BaseObjectBean<UserInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void userupdateinfo(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        Flowable<BaseObjectBean<UserInfo>> userupdateinfo(Context context, Boolean encry, String postData);
    }
}
