/*
 * Fetches the tag index by passing the data string to the API's gettagindex and returning the
 * resulting Flowable.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.TagIndexInfo;
import com.ralbezo.core.booklib.contract.TagIndexContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class TagIndexModel implements TagIndexContract.Model {

    @Override
    public Flowable<BaseObjectBean<TagIndexInfo>> gettagindex(Context context, Boolean encry, String data) {
        // The client instance is selected by getInstance from the context and encry flag.
        return RetrofitClient.getInstance(context,encry).getApi().gettagindex(data);
    }
}
