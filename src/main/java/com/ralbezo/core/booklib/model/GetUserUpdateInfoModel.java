/*
 * Asks the API behind RetrofitClient for the user's update info by passing the user token through,
 * and returns the resulting Flowable unchanged.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserInfo;
import com.ralbezo.core.booklib.contract.GetUserUpdateInfoContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class GetUserUpdateInfoModel implements GetUserUpdateInfoContract.Model {

    @Override
    public Flowable<BaseObjectBean<UserInfo>> getuserupdateinfo(Context context, Boolean encry, String UserToken) {
        // No thread switching or error handling happens here, so the caller must subscribe and
        // handle both.
        return RetrofitClient.getInstance(context,encry).getApi().getuserupdateinfo(UserToken);
    }
}
