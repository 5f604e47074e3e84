/*
 * Forwards the params string to the API's getcapitalmoneywithdrawcoderesult and returns its
 * Flowable; the reply type CapitalMoneyWithDrawDataBean is shared with
 * CapitalMoneyWithDrawDataModel.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyWithDrawDataBean;
import com.ralbezo.core.booklib.contract.CapitalMoneyWithDrawCodeResultContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class CapitalMoneyWithDrawCodeResultModel implements CapitalMoneyWithDrawCodeResultContract.Model {

    @Override
    public Flowable<BaseObjectBean<CapitalMoneyWithDrawDataBean>> getcapitalmoneywithdrawcoderesult(Context context, Boolean encry, String params) {
        // params is handed on as one string, unparsed and unchanged, and no subscription happens
        // here.
        return RetrofitClient.getInstance(context, encry).getApi().getcapitalmoneywithdrawcoderesult(params);
    }
}
