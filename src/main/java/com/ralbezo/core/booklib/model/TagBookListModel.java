/*
 * Fetches the book list for a tag by forwarding the data string to gettagbooklist and returning a
 * TagBookListInfo stream.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.TagBookListInfo;
import com.ralbezo.core.booklib.contract.TagBookListContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class TagBookListModel implements TagBookListContract.Model {

    @Override
    public Flowable<BaseObjectBean<TagBookListInfo>> gettagbooklist(Context context, Boolean encry, String data) {
        // Paging or tag choice, if any, must already be encoded in the data string, since no other
        // argument exists.
        return RetrofitClient.getInstance(context,encry).getApi().gettagbooklist(data);
    }
}
