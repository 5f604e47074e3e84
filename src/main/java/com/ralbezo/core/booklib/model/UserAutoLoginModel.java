/*
 * Performs automatic login by forwarding postData to userautologin, yielding the same
 * UserLoginBean type that UserLoginModel returns.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserLoginBean;
import com.ralbezo.core.booklib.contract.UserAutoLoginContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class UserAutoLoginModel implements UserAutoLoginContract.Model {

    @Override
    public Flowable<BaseObjectBean<UserLoginBean>> userautologin(Context context, Boolean encry, String postData) {
        // The login data is passed through untouched, and the returned Flowable is not subscribed
        // here.
        return RetrofitClient.getInstance(context,encry).getApi().userautologin(postData);
    }
}
