/*
 * Contract for the navigation categories. The answer is a BaseArrayBean of CategoryBean, the same
 * item type CategoryListInfo holds, and the View gets it in onSuccess or the failure in onError.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.CategoryBean;

import io.reactivex.Flowable;

/**
 * Navigation categories.
 */
public interface NavContract {
    interface View extends BaseView {
        void onSuccess(BaseArrayBean<CategoryBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getnav(Context context, Boolean isEncryption, String param);
    }

    interface Model {
        Flowable<BaseArrayBean<CategoryBean>> getnav(Context context, Boolean encry, String data);
    }
}
