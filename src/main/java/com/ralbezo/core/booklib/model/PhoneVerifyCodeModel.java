/*
 * Requests a phone verification code, whose response body is typed as a plain String, by
 * forwarding the data string to getphoneverifycode.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.contract.PhoneVerifyCodeContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class PhoneVerifyCodeModel implements PhoneVerifyCodeContract.Model {

    @Override
    public Flowable<BaseObjectBean<String>> getphoneverifycode(Context context, Boolean encry, String data) {
        // The result is not checked here, so callers read the BaseObjectBean themselves.
        return RetrofitClient.getInstance(context,encry).getApi().getphoneverifycode(data);
    }
}
