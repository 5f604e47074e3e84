/*
 * Fetches the exit ad info by passing page_ind to the getexitadinfo endpoint of the client picked
 * by encry, and returns that Flowable unchanged.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.ExitAdInfo;
import com.ralbezo.core.booklib.contract.ExitAdInfoContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class ExitAdInfoModel implements ExitAdInfoContract.Model {

    @Override
    public Flowable<BaseObjectBean<ExitAdInfo>> getexitadinfo(Context context, Boolean encry, String page_ind) {
        // page_ind is sent as the form field data, so callers pass the signed request string;
        // nothing is requested until the Flowable is subscribed.
        return RetrofitClient.getInstance(context, encry).getApi().getexitadinfo(page_ind);
    }
}
