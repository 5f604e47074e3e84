/*
 * Contract for loading a page of modules by page_id. The Model's Flowable yields a PageData
 * wrapper that View.onSuccess takes, and the View shows and hides its loading state through
 * showLoading and hideLoading.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.PageData;

import io.reactivex.Flowable;

/**
 * A page made of modules.
 */
public interface PageDataContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<PageData> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getpagedata(Context context, Boolean isEncryption, String page_id);
    }

    interface Model {
        Flowable<BaseObjectBean<PageData>> getpagedata(Context context, Boolean encry, String data);
    }
}
