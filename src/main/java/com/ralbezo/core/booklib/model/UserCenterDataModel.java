/*
 * Fetches the user center data by passing postData to getusercenterdata and returning a
 * UserCenterDataBean stream.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserCenterDataBean;
import com.ralbezo.core.booklib.contract.UserCenterDataContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class UserCenterDataModel implements UserCenterDataContract.Model {

    @Override
    public Flowable<BaseObjectBean<UserCenterDataBean>> getusercenterdata(Context context, Boolean encry, String postData) {
        // The client is obtained from getInstance using the context and the encry flag, and the
        // result is passed back unchanged.
        return RetrofitClient.getInstance(context,encry).getApi().getusercenterdata(postData);
    }
}
