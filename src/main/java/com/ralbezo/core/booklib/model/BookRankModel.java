/*
 * Maps the ranking request for a gender string straight onto the API's getbookrank and returns its
 * Flowable.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.store.BookRankBean;
import com.ralbezo.core.booklib.contract.BookRankContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class BookRankModel implements BookRankContract.Model {

    @Override
    public Flowable<BaseObjectBean<BookRankBean>> getbookrank(Context context, Boolean encry, String gender) {
        // gender is not validated; any text, null included, goes to the API as given.
        return RetrofitClient.getInstance(context, encry).getApi().getbookrank(gender);
    }
}
