/*
 * Fetches the invite index data by forwarding the user token to getinviteindex on the API from
 * RetrofitClient.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.InviteIndexBean;
import com.ralbezo.core.booklib.contract.InviteIndexContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class InviteIndexModel implements InviteIndexContract.Model {

    @Override
    public Flowable<BaseObjectBean<InviteIndexBean>> getinviteindex(Context context, Boolean encry, String UserToken) {
        // The Flowable is returned as is, so nothing is requested or handled here until the caller
        // subscribes.
        return RetrofitClient.getInstance(context,encry).getApi().getinviteindex(UserToken);
    }
}
