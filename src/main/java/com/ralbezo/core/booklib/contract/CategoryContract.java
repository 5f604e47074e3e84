/*
 * Contract for the reading categories of the user centre. The Presenter and Model take an ext
 * string, and the answer is a CategoryListInfo wrapper whose list holds CategoryBean entries;
 * failures go to onError.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.CategoryListInfo;

import io.reactivex.Flowable;

/**
 * Reading categories of the user centre.
 */
public interface CategoryContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<CategoryListInfo> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getcategory(Context context, Boolean isEncryption, String ext);
    }

    interface Model {
        Flowable<BaseObjectBean<CategoryListInfo>> getcategory(Context context, Boolean encry, String ext);
    }
}
