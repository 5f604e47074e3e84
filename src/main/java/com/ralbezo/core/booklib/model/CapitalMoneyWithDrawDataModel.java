/*
 * Asks the API's getcapitalmoneywithdrawdata for the withdrawal data of an account string and
 * returns the API's Flowable untouched.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyWithDrawDataBean;
import com.ralbezo.core.booklib.contract.CapitalMoneyWithDrawDataContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class CapitalMoneyWithDrawDataModel implements CapitalMoneyWithDrawDataContract.Model {

    @Override
    public Flowable<BaseObjectBean<CapitalMoneyWithDrawDataBean>> getcapitalmoneywithdrawdata(Context context, Boolean encry, String account) {
        // account is passed as given; an empty or null value is not caught here and goes to the
        // API as is.
        return RetrofitClient.getInstance(context, encry).getApi().getcapitalmoneywithdrawdata(account);
    }
}
