/*
 * Requests the subscription info by forwarding the user token to the API's getgzhsubscribeinfo and
 * returns its Flowable.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.GzhSubScribeInfo;
import com.ralbezo.core.booklib.contract.GzhSubScribeInfoContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class GzhSubScribeInfoModel implements GzhSubScribeInfoContract.Model {

    @Override
    public Flowable<BaseObjectBean<GzhSubScribeInfo>> getgzhsubscribeinfo(Context context, Boolean encry, String UserToken) {
        // The client comes from RetrofitClient.getInstance with both the context and the encry
        // flag, so the same token can go through different clients.
        return RetrofitClient.getInstance(context,encry).getApi().getgzhsubscribeinfo(UserToken);
    }
}
