/*
 * Fetches the splash info by passing the param string to getsplashinfo on the API chosen by
 * context and encry.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.SplashInfo;
import com.ralbezo.core.booklib.contract.SplashContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class SplashModel implements SplashContract.Model {

    @Override
    public Flowable<BaseObjectBean<SplashInfo>> getsplashinfo(Context context, Boolean encry, String param) {
        // The Flowable is returned without any subscription or transformation, so the caller
        // drives the request.
        return RetrofitClient.getInstance(context,encry).getApi().getsplashinfo(param);
    }
}
