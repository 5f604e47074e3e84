/*
 * Contract for the store's rank lists of one gender. The Presenter and Model take the gender
 * string, the Model returns a Flowable of a BookRankBean wrapper, and the View shows or hides
 * loading and gets the result or the error.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.store.BookRankBean;

import io.reactivex.Flowable;

/**
 * Rank lists of the book store for one gender.
 */
public interface BookRankContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<BookRankBean> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getbookrank(Context context, Boolean isEncryption, String gender);
    }

    interface Model {
        Flowable<BaseObjectBean<BookRankBean>> getbookrank(Context context, Boolean encry, String gender);
    }
}
