/*
 * Declares the roles of the ad-click report, whose reply carries only a String as its data.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;

import io.reactivex.Flowable;

/**
 * Reports an ad click.
 */
public interface ReportAdClickContract {
    interface View extends BaseView {
        /**
         * Named apart from a plain onSuccess, so it does not clash after erasure with another
         * View's onSuccess in the same class.
         */
        void onSuccessReportAdClick(BaseObjectBean<String> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void reportadclick(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        Flowable<BaseObjectBean<String>> reportadclick(Context context, Boolean encry, String data);
    }
}
