/*
 * Forwards the DaiBi string to the API's getdaibimoneyexchangeinfo and returns its Flowable; the
 * reply type is the one UserDaiBiExchangeContract also uses.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.DaiBiMoneyExchangeInfoBean;
import com.ralbezo.core.booklib.contract.DaiBiMoneyExchangeInfoContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class DaiBiMoneyExchangeInfoModel implements DaiBiMoneyExchangeInfoContract.Model {

    @Override
    public Flowable<BaseObjectBean<DaiBiMoneyExchangeInfoBean>> getdaibimoneyexchangeinfo(Context context, Boolean encry, String DaiBi) {
        // DaiBi is passed as text, unchanged, so no numeric parsing happens here.
        return RetrofitClient.getInstance(context, encry).getApi().getdaibimoneyexchangeinfo(DaiBi);
    }
}
