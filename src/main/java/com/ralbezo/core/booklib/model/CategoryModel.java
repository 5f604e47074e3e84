/*
 * Forwards ext to the API's getcategory and returns its Flowable of CategoryListInfo unchanged.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.CategoryListInfo;
import com.ralbezo.core.booklib.contract.CategoryContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class CategoryModel implements CategoryContract.Model {

    @Override
    public Flowable<BaseObjectBean<CategoryListInfo>> getcategory(Context context, Boolean encry, String ext) {
        // ext is passed without checks; threading and error handling belong to the subscriber.
        return RetrofitClient.getInstance(context, encry).getApi().getcategory(ext);
    }
}
