/*
 * Loads the right float data as a BaseArrayBean list of RightFloatDataBean by forwarding the data
 * string to getrightfloatdata.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.RightFloatDataBean;
import com.ralbezo.core.booklib.contract.RightFloatDataContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class RightFloatDataModel implements RightFloatDataContract.Model {

    @Override
    public Flowable<BaseArrayBean<RightFloatDataBean>> getrightfloatdata(Context context, Boolean encry, String data) {
        // Everything is passed through unchanged, so an empty data string goes to the API as is.
        return RetrofitClient.getInstance(context,encry).getApi().getrightfloatdata(data);
    }
}
