/*
 * Fetches the FuLi index by passing BookId to the getfuliindex endpoint of the client picked by
 * encry, and returns that Flowable unchanged.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.FuLiIndexBean;
import com.ralbezo.core.booklib.contract.FuLiIndexContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class FuLiIndexModel implements FuLiIndexContract.Model {

    @Override
    public Flowable<BaseObjectBean<FuLiIndexBean>> getfuliindex(Context context, Boolean encry, String BookId) {
        // BookId fills the form field data, so it has to be the signed request string; the request
        // runs only once the Flowable is subscribed.
        return RetrofitClient.getInstance(context, encry).getApi().getfuliindex(BookId);
    }
}
