/*
 * Contract of the search page. Presenter and Model both take a context, an encryption flag and a
 * query string. The Model's Flowable yields the BookSearchBean wrapper that View.onSuccess
 * receives.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BookSearchBean;

import io.reactivex.Flowable;

/**
 * Book search page.
 */
public interface BookSearchContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<BookSearchBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getbooksearch(Context context, Boolean isEncryption, String query);
    }

    interface Model {
        Flowable<BaseObjectBean<BookSearchBean>> getbooksearch(Context context, Boolean encry, String query);
    }
}
