/*
 * Turns a rank id into the API's getbookrankdata call on the client picked by context and encry,
 * returning the API's Flowable as is.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.store.BookRankDataBean;
import com.ralbezo.core.booklib.contract.BookRankDataContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class BookRankDataModel implements BookRankDataContract.Model {

    @Override
    public Flowable<BaseObjectBean<BookRankDataBean>> getbookrankdata(Context context, Boolean encry, String rid) {
        // rid is passed through unchecked; no scheduler or error mapping is applied here.
        return RetrofitClient.getInstance(context, encry).getApi().getbookrankdata(rid);
    }
}
