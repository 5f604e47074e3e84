/*
 * Forwards the invite-code info request to the API of the RetrofitClient chosen by context and
 * encry, and returns that API's Flowable untouched.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BindInviteCodeInfo;
import com.ralbezo.core.booklib.contract.BindInviteCodeInfoContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class BindInviteCodeInfoModel implements BindInviteCodeInfoContract.Model {

    @Override
    public Flowable<BaseObjectBean<BindInviteCodeInfo>> getbindinvitecodeinfo(Context context, Boolean encry, String postData) {
        // postData goes to the API unchecked and unchanged; no threading or error handling is
        // added here.
        return RetrofitClient.getInstance(context, encry).getApi().getbindinvitecodeinfo(postData);
    }
}
