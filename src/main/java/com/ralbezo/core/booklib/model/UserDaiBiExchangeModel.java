/*
 * Runs the DaiBi exchange by forwarding postData to userdaibiexchange, whose result is typed as
 * DaiBiMoneyExchangeInfoBean.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.DaiBiMoneyExchangeInfoBean;
import com.ralbezo.core.booklib.contract.UserDaiBiExchangeContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class UserDaiBiExchangeModel implements UserDaiBiExchangeContract.Model {

    @Override
    public Flowable<BaseObjectBean<DaiBiMoneyExchangeInfoBean>> userdaibiexchange(Context context, Boolean encry, String postData) {
        // Nothing in this method checks or changes postData, so the amounts and other fields must
        // be prepared by the caller.
        return RetrofitClient.getInstance(context,encry).getApi().userdaibiexchange(postData);
    }
}
