/*
 * Declares the roles of binding an invite code, whose reply is a ReportActionInfo, the same type
 * the action report and today's sign-in return.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.ReportActionInfo;

import io.reactivex.Flowable;

/**
 * Binds an invite code.
 */
public interface UserBindInviteCodeContract {
    interface View extends BaseView {
        /**
         * Its own name avoids an erasure clash with other Views' callbacks in the same class.
         */
        void onSuccessUserBindInviteCode(BaseObjectBean<ReportActionInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void userbindinvitecode(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        Flowable<BaseObjectBean<ReportActionInfo>> userbindinvitecode(Context context, Boolean encry, String postData);
    }
}
