/*
 * Forwards the flag to the API's getbookshelftopdata and returns its Flowable of
 * BookShelfTopDataBean unchanged.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BookShelfTopDataBean;
import com.ralbezo.core.booklib.contract.BookShelfTopDataContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class BookShelfTopDataModel implements BookShelfTopDataContract.Model {

    @Override
    public Flowable<BaseObjectBean<BookShelfTopDataBean>> getbookshelftopdata(Context context, Boolean encry, String flag) {
        // flag is passed unchecked; subscribing and the choice of thread are left to the caller of
        // this method.
        return RetrofitClient.getInstance(context, encry).getApi().getbookshelftopdata(flag);
    }
}
