/*
 * Declares the roles of reading the user's jackpot data, whose reply is one UserJackPotInfo in a
 * BaseObjectBean.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserJackPotInfo;

import io.reactivex.Flowable;

/**
 * Jackpot of the user.
 */
public interface UserJackPotInfoContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<UserJackPotInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getuserjackpotinfo(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        /**
         * Returns a Flowable, so the reply reaches a subscriber, not the caller's return value.
         */
        Flowable<BaseObjectBean<UserJackPotInfo>> getuserjackpotinfo(Context context, Boolean encry, String UserToken);
    }
}
