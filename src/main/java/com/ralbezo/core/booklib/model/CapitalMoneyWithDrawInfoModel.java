/*
 * Forwards the autodraw string to the API's getcapitalmoneywithdrawinfo on the client for context
 * and encry and returns its Flowable.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyWithDrawInfo;
import com.ralbezo.core.booklib.contract.CapitalMoneyWithDrawInfoContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class CapitalMoneyWithDrawInfoModel implements CapitalMoneyWithDrawInfoContract.Model {

    @Override
    public Flowable<BaseObjectBean<CapitalMoneyWithDrawInfo>> getcapitalmoneywithdrawinfo(Context context, Boolean encry, String autodraw) {
        // autodraw is sent as text with no conversion, so callers choose its exact form.
        return RetrofitClient.getInstance(context, encry).getApi().getcapitalmoneywithdrawinfo(autodraw);
    }
}
