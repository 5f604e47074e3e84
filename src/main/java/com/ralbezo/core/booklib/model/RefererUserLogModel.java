/*
 * Fetches the referer user log as a single RefererUserLogInfo object by passing the data string to
 * getrefereruserlog.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.RefererUserLogInfo;
import com.ralbezo.core.booklib.contract.RefererUserLogContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class RefererUserLogModel implements RefererUserLogContract.Model {

    @Override
    public Flowable<BaseObjectBean<RefererUserLogInfo>> getrefereruserlog(Context context, Boolean encry, String data) {
        // The Flowable from the API is returned directly, so subscription, threading and error
        // handling are all left to the caller.
        return RetrofitClient.getInstance(context,encry).getApi().getrefereruserlog(data);
    }
}
