package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.book.BookChapter;
import com.ralbezo.core.booklib.contract.ReadContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless pass-through for chapter requests.
 */
public class ReadModel implements ReadContract.Model {

    @Override
    public Flowable<BaseObjectBean<BookChapter>> getbookchapterinfo(Context context, Boolean encry, String bookId, String data) {
        // Both strings go to getbookchapterinfo in the same order, bookId first and then data,
        // so swapping them changes the request.
        return RetrofitClient.getInstance(context,encry).getApi().getbookchapterinfo(bookId,data);
    }
}
