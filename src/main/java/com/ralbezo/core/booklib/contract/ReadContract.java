/*
 * Contract of the reading screen. The Presenter fetches one chapter by book id and a param string,
 * the Model returns it as a Flowable of a BookChapter wrapper, and the View receives it in
 * onSuccess.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.book.BookChapter;

import io.reactivex.Flowable;

/**
 * Reading screen: one chapter per request.
 */
public interface ReadContract {
    interface View extends BaseView {
        void onSuccess(BaseObjectBean<BookChapter> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        /**
         * Unlike getbookchapterinfo, this takes no book or chapter id, only a Boolean named
         * showLoad.
         */
        void getbookchapterdowninfo(Context context, Boolean showLoad);

        void getbookchapterinfo(Context context, Boolean isEncryption, String BookId, String param);
    }

    interface Model {
        Flowable<BaseObjectBean<BookChapter>> getbookchapterinfo(Context context, Boolean encry, String bookId, String data);
    }
}
