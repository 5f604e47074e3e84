/*
 * Forwards DaiBiType to the API's getdaibilog and returns its Flowable of a DaiBiLogBean array.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.DaiBiLogBean;
import com.ralbezo.core.booklib.contract.DaiBiLogContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless; each call obtains the client for the given context and encry.
 */
public class DaiBiLogModel implements DaiBiLogContract.Model {

    @Override
    public Flowable<BaseArrayBean<DaiBiLogBean>> getdaibilog(Context context, Boolean encry, String DaiBiType) {
        // DaiBiType goes to the API as given; no check or default is applied here.
        return RetrofitClient.getInstance(context, encry).getApi().getdaibilog(DaiBiType);
    }
}
