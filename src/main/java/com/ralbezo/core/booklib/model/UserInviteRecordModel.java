/*
 * Fetches invite records as a BaseArrayBean list of InviteRecordBean by forwarding postData to the
 * API's getinviterecord.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.InviteRecordBean;
import com.ralbezo.core.booklib.contract.UserInviteRecordContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class UserInviteRecordModel implements UserInviteRecordContract.Model {

    @Override
    public Flowable<BaseArrayBean<InviteRecordBean>> getusergzhtask(Context context, Boolean encry, String postData) {
        // The contract method is named getusergzhtask, but the API call made here is
        // getinviterecord.
        return RetrofitClient.getInstance(context,encry).getApi().getinviterecord(postData);
    }
}
