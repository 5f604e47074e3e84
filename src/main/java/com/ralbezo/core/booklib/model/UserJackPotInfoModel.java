/*
 * Fetches the user's jackpot info by passing the user token to getuserjackpotinfo and returning
 * its Flowable unchanged.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserJackPotInfo;
import com.ralbezo.core.booklib.contract.UserJackPotInfoContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class UserJackPotInfoModel implements UserJackPotInfoContract.Model {

    @Override
    public Flowable<BaseObjectBean<UserJackPotInfo>> getuserjackpotinfo(Context context, Boolean encry, String UserToken) {
        // The client instance is chosen by getInstance from the context and encry flag, and
        // nothing happens until the caller subscribes.
        return RetrofitClient.getInstance(context,encry).getApi().getuserjackpotinfo(UserToken);
    }
}
