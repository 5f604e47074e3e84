/*
 * Requests a book's chapter list from the API of the client chosen by context and encry, returning
 * its Flowable of BookChapterList.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.book.BookChapterList;
import com.ralbezo.core.booklib.contract.ChapterListContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; both strings reach getbookchapterlist unchanged and in the same order.
 */
public class ChapterListModel implements ChapterListContract.Model {

    @Override
    public Flowable<BaseObjectBean<BookChapterList>> getbookchapterlist(Context context, Boolean encry, String bookId, String extra) {
        // Neither bookId nor extra is checked here, so null values are forwarded as null.
        return RetrofitClient.getInstance(context, encry).getApi().getbookchapterlist(bookId, extra);
    }
}
