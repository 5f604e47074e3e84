/*
 * Declares the roles of submitting today's sign-in, whose reply is a ReportActionInfo, unlike
 * SigninContract which reads UserQianDaoInfo.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.ReportActionInfo;

import io.reactivex.Flowable;

/**
 * Signs the user in for today.
 */
public interface UserQianDaoResultContract {
    interface View extends BaseView {
        void onSuccessUserQianDaoResult(BaseObjectBean<ReportActionInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getuserqiandaoresult(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        /**
         * The Model takes its string as UserToken and returns a Flowable, while the Presenter,
         * returning void, has the View callbacks for the reply.
         */
        Flowable<BaseObjectBean<ReportActionInfo>> getuserqiandaoresult(Context context, Boolean encry, String UserToken);
    }
}
