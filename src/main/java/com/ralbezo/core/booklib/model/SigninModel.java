/*
 * Fetches the user's sign-in data as a UserQianDaoInfo; only the context and encry flag are passed
 * along.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserQianDaoInfo;
import com.ralbezo.core.booklib.contract.SigninContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class SigninModel implements SigninContract.Model {

    @Override
    public Flowable<BaseObjectBean<UserQianDaoInfo>> getuserqiandaodata(Context context, Boolean encry) {
        // The API call takes no arguments at all, so nothing identifies the user from this method.
        return RetrofitClient.getInstance(context,encry).getApi().getuserqiandaodata();
    }
}
