/*
 * Contract for the fuli page, requested with a BookId string. The Model's Flowable yields a
 * FuLiIndexBean wrapper that View.onSuccess receives, and failures reach onError.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.FuLiIndexBean;

import io.reactivex.Flowable;

/**
 * Fuli (welfare) page.
 */
public interface FuLiIndexContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<FuLiIndexBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getfuliindex(Context context, Boolean isEncryption, String BookId);
    }

    interface Model {
        Flowable<BaseObjectBean<FuLiIndexBean>> getfuliindex(Context context, Boolean encry, String BookId);
    }
}
