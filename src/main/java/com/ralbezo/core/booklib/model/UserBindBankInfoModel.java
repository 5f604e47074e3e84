/*
 * Binds bank info by passing postData to userbindbankinfo; the response body is typed as a plain
 * String.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.contract.UserBindBankInfoContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class UserBindBankInfoModel implements UserBindBankInfoContract.Model {

    @Override
    public Flowable<BaseObjectBean<String>> userbindbankinfo(Context context, Boolean encry, String postData) {
        // No validation of postData happens here, so it reaches the API unchanged.
        return RetrofitClient.getInstance(context,encry).getApi().userbindbankinfo(postData);
    }
}
