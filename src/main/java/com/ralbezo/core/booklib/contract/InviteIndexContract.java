/*
 * Contract for the invite page. One string follows the context and encryption flag in both the
 * Presenter and Model methods, and the result reaches View.onSuccess as an InviteIndexBean
 * wrapper.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.InviteIndexBean;

import io.reactivex.Flowable;

/**
 * Invite page.
 */
public interface InviteIndexContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<InviteIndexBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getinviteindex(Context context, Boolean isEncryption, String BookId);
    }

    interface Model {
        Flowable<BaseObjectBean<InviteIndexBean>> getinviteindex(Context context, Boolean encry, String UserToken);
    }
}
