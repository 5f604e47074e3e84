/*
 * Fetches a page's data by passing the data string to the API's getpagedata and returning its
 * Flowable.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.PageData;
import com.ralbezo.core.booklib.contract.PageDataContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class PageDataModel implements PageDataContract.Model {

    @Override
    public Flowable<BaseObjectBean<PageData>> getpagedata(Context context, Boolean encry, String data) {
        // The encry flag only selects which RetrofitClient instance is used, since it is given to
        // getInstance together with the context.
        return RetrofitClient.getInstance(context,encry).getApi().getpagedata(data);
    }
}
