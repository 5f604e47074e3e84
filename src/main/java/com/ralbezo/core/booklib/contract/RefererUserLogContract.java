/*
 * Declares the View, Presenter and Model roles of the invited-users request, whose reply wraps a
 * single RefererUserLogInfo in a BaseObjectBean rather than a list.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.RefererUserLogInfo;

import io.reactivex.Flowable;

/**
 * Users invited by the user.
 */
public interface RefererUserLogContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<RefererUserLogInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getrefereruserlog(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        /**
         * The Model hands back a Flowable instead of a value, so the reply arrives to whoever
         * subscribes.
         */
        Flowable<BaseObjectBean<RefererUserLogInfo>> getrefereruserlog(Context context, Boolean encry, String data);
    }
}
