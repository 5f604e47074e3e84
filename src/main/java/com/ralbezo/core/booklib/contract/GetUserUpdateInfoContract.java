/*
 * Contract for reading the user's profile as a UserInfo wrapper. The Presenter's string is named
 * userID and the Model's is named UserToken, but both come third, after the encryption flag.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserInfo;

import io.reactivex.Flowable;

/**
 * Reads the user's profile.
 */
public interface GetUserUpdateInfoContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<UserInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getuserupdateinfo(Context context, Boolean isEncryption, String userID);
    }

    interface Model {
        Flowable<BaseObjectBean<UserInfo>> getuserupdateinfo(Context context, Boolean encry, String UserToken);
    }
}
