/*
 * Declares the roles of loading invite records, whose reply is a BaseArrayBean list of
 * InviteRecordBean.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.InviteRecordBean;

import io.reactivex.Flowable;

/**
 * Invite records. The methods keep the getusergzhtask name.
 */
public interface UserInviteRecordContract {
    interface View extends BaseView {
        void onSuccess(BaseArrayBean<InviteRecordBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getusergzhtask(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        /**
         * This Model method has the same name and parameters as UserGzhTaskContract.Model's but
         * another return type, so no class can implement both Models.
         */
        Flowable<BaseArrayBean<InviteRecordBean>> getusergzhtask(Context context, Boolean encry, String postData);
    }
}
