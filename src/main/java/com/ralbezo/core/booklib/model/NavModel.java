/*
 * Loads the navigation categories, wrapped in a BaseArrayBean list rather than a single object, by
 * forwarding the data string to getnav.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.CategoryBean;
import com.ralbezo.core.booklib.contract.NavContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class NavModel implements NavContract.Model {

    @Override
    public Flowable<BaseArrayBean<CategoryBean>> getnav(Context context, Boolean encry, String data) {
        // The data string is passed through untouched, so any encoding must be done by the caller.
        return RetrofitClient.getInstance(context,encry).getApi().getnav(data);
    }
}
