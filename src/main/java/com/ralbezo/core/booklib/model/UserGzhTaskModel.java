/*
 * Fetches the user's task info by forwarding the user token to getusergzhtask and returning a
 * UserGzhTaskInfo stream.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserGzhTaskInfo;
import com.ralbezo.core.booklib.contract.UserGzhTaskContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class UserGzhTaskModel implements UserGzhTaskContract.Model {

    @Override
    public Flowable<BaseObjectBean<UserGzhTaskInfo>> getusergzhtask(Context context, Boolean encry, String UserToken) {
        // The token is passed as given, and threading and error handling are left to the caller.
        return RetrofitClient.getInstance(context,encry).getApi().getusergzhtask(UserToken);
    }
}
