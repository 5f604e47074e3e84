/*
 * Contract of the search result list, with the same result type as BookSearchContract. Because the
 * two View interfaces declare onSuccess with the same signature, a class implementing both gets a
 * single onSuccess for both answers.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BookSearchBean;

import io.reactivex.Flowable;

/**
 * Book search results.
 */
public interface BookSearchResultContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<BookSearchBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getbooksearchresult(Context context, Boolean isEncryption, String query);
    }

    interface Model {
        Flowable<BaseObjectBean<BookSearchBean>> getbooksearchresult(Context context, Boolean encry, String query);
    }
}
