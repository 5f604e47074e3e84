/*
 * Contract for the invite-code binding info. The Presenter takes a context, an encryption flag and
 * one param string. The Model turns the same kind of inputs into a Flowable, and the View gets the
 * result or the error.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BindInviteCodeInfo;

import io.reactivex.Flowable;

/**
 * Invite-code binding info of the signed-in user (own code and the code already bound).
 */
public interface BindInviteCodeInfoContract {
    interface View extends BaseView {
        void BindInviteCodeInfo(BaseObjectBean<BindInviteCodeInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getbindinvitecodeinfo(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        /**
         * Emits the same BaseObjectBean type that View.BindInviteCodeInfo receives.
         */
        Flowable<BaseObjectBean<BindInviteCodeInfo>> getbindinvitecodeinfo(Context context, Boolean encry, String postData);
    }
}
