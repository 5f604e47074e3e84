/*
 * Contract for one book's chapter list. Requests take the book id plus an extra string, and the
 * Model's Flowable yields a BookChapterList wrapper that is passed to onSuccessChapterList.
 */
package com.ralbezo.core.booklib.contract;

import android.content.Context;

import com.ralbezo.core.base.BaseView;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.book.BookChapterList;

import io.reactivex.Flowable;

/**
 * Chapter list of a book.
 */
public interface ChapterListContract {
    interface View extends BaseView {
        /**
         * Named apart from ReadContract's onSuccess, so one view can implement both contracts and
         * tell the chapter list from a single chapter.
         */
        void onSuccessChapterList(BaseObjectBean<BookChapterList> result);

        void showLoading();

        void hideLoading();

        void onError(Throwable e);
    }

    interface Presenter {
        void getbookchapterlist(Context context, Boolean isEncryption, String bookId, String extra);
    }

    interface Model {
        Flowable<BaseObjectBean<BookChapterList>> getbookchapterlist(Context context, Boolean encry, String bookId, String extra);
    }
}
