/*
 * Declares the roles of the action-report request, whose reply is a ReportActionInfo.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.ReportActionInfo;

import io.reactivex.Flowable;

/**
 * Reports a user action that may earn a reward.
 */
public interface ReportActionContract {
    interface View extends BaseView {
        /**
         * The callback has its own name, so one class can implement this View beside another whose
         * onSuccess takes a differently typed BaseObjectBean; same-named methods would clash after
         * erasure.
         */
        void onSuccessReportAction(BaseObjectBean<ReportActionInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void reportaction(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        Flowable<BaseObjectBean<ReportActionInfo>> reportaction(Context context, Boolean encry, String data);
    }
}
