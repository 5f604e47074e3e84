/*
 * Requests bookshelf data through the API of the client chosen by context and encry and returns
 * its Flowable of a TagBooksInfo array.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.TagBooksInfo;
import com.ralbezo.core.booklib.contract.BookShelfContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; both strings reach getbookshelfdata unchanged and in the same order.
 */
public class BookShelfModel implements BookShelfContract.Model {

    @Override
    public Flowable<BaseArrayBean<TagBooksInfo>> getbookshelfdata(Context context, Boolean encry, String userId, String flag) {
        // No defaults are filled in, so a null userId or flag is forwarded as null.
        return RetrofitClient.getInstance(context, encry).getApi().getbookshelfdata(userId, flag);
    }
}
