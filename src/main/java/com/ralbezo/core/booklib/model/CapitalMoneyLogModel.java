/*
 * Fetches the money log by forwarding flag to the API's getcapitalmoneylog; the reply is a
 * BaseArrayBean list of CapitalMoneyLogBean.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.CapitalMoneyLogBean;
import com.ralbezo.core.booklib.contract.CapitalMoneyLogContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class CapitalMoneyLogModel implements CapitalMoneyLogContract.Model {

    @Override
    public Flowable<BaseArrayBean<CapitalMoneyLogBean>> getcapitalmoneylog(Context context, Boolean encry, String flag) {
        // No filtering or paging is done here; the API's Flowable is returned as produced.
        return RetrofitClient.getInstance(context, encry).getApi().getcapitalmoneylog(flag);
    }
}
