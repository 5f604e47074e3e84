/*
 * Declares the roles of loading the user's official-account task, whose reply is one
 * UserGzhTaskInfo in a BaseObjectBean.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserGzhTaskInfo;

import io.reactivex.Flowable;

/**
 * Official-account task of the user.
 */
public interface UserGzhTaskContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<UserGzhTaskInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getusergzhtask(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        /**
         * The Model's string is named UserToken while the Presenter's is param; the signatures
         * treat both as plain Strings.
         */
        Flowable<BaseObjectBean<UserGzhTaskInfo>> getusergzhtask(Context context, Boolean encry, String UserToken);
    }
}
