/*
 * Logs the user in by forwarding postData to the API's userlogin and returning a UserLoginBean
 * stream.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserLoginBean;
import com.ralbezo.core.booklib.contract.UserLoginContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class UserLoginModel implements UserLoginContract.Model {

    @Override
    public Flowable<BaseObjectBean<UserLoginBean>> userlogin(Context context, Boolean encry, String postData) {
        // The login data is passed through untouched, and no result is stored here, so the caller
        // handles the returned bean.
        return RetrofitClient.getInstance(context,encry).getApi().userlogin(postData);
    }
}
