/*
 * Sends the search query string to the API's getbooksearch on the client for context and encry and
 * returns the resulting Flowable.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BookSearchBean;
import com.ralbezo.core.booklib.contract.BookSearchContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class BookSearchModel implements BookSearchContract.Model {

    @Override
    public Flowable<BaseObjectBean<BookSearchBean>> getbooksearch(Context context, Boolean encry, String query) {
        // The query is neither trimmed nor encoded here; it reaches the API exactly as passed.
        return RetrofitClient.getInstance(context, encry).getApi().getbooksearch(query);
    }
}
