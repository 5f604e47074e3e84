/*
 * Declares the roles of loading recommended books, whose reply is a BaseArrayBean list of
 * UserRecommendBookInfo rather than one object.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.UserRecommendBookInfo;

import io.reactivex.Flowable;

/**
 * Books recommended to the user.
 */
public interface UserRecommendBookContract {
    interface View extends BaseView {
        /**
         * The callback has its own name, so a class can also implement Views whose callbacks take
         * other bean types without an erasure clash.
         */
        void onSuccessUserRecommendBook(BaseArrayBean<UserRecommendBookInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getuserrecommendbook(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        Flowable<BaseArrayBean<UserRecommendBookInfo>> getuserrecommendbook(Context context, Boolean encry, String UserToken);
    }
}
