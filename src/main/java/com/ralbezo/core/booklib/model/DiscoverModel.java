/*
 * Fetches book feeds by passing the category string to the getbookfeeds endpoint of the client
 * picked by encry, and returns that Flowable unchanged.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.BookFeedsInfo;
import com.ralbezo.core.booklib.contract.DiscoverContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class DiscoverModel implements DiscoverContract.Model {

    @Override
    public Flowable<BaseArrayBean<BookFeedsInfo>> getbookfeeds(Context context, Boolean encry, String categoryID) {
        // categoryID goes out as the form field data, so it must already be the signed request
        // string; the request starts only when the Flowable is subscribed.
        return RetrofitClient.getInstance(context, encry).getApi().getbookfeeds(categoryID);
    }
}
