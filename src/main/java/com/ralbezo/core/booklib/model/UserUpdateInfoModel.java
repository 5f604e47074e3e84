package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserInfo;
import com.ralbezo.core.booklib.contract.UserUpdateInfoContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; sends a profile update to userupdateinfo, which saves it. Reading the profile goes
 * through GetUserUpdateInfoModel instead.
 */
public class UserUpdateInfoModel implements UserUpdateInfoContract.Model {

    @Override
    public Flowable<BaseObjectBean<UserInfo>> userupdateinfo(Context context, Boolean encry, String postData) {
        return RetrofitClient.getInstance(context, encry).getApi().userupdateinfo(postData);
    }
}
