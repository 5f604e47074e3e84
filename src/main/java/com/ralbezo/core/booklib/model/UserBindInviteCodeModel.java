/*
 * Binds an invite code by forwarding postData to userbindinvitecode, whose response is typed as
 * ReportActionInfo, the same type reportaction returns.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.ReportActionInfo;
import com.ralbezo.core.booklib.contract.UserBindInviteCodeContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class UserBindInviteCodeModel implements UserBindInviteCodeContract.Model {

    @Override
    public Flowable<BaseObjectBean<ReportActionInfo>> userbindinvitecode(Context context, Boolean encry, String postData) {
        // The Flowable is returned without subscribing, so the binding only runs when the caller
        // subscribes.
        return RetrofitClient.getInstance(context,encry).getApi().userbindinvitecode(postData);
    }
}
