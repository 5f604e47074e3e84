/*
 * Reports a user action by forwarding the data string to the API's reportaction; the answer comes
 * back as a ReportActionInfo.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.ReportActionInfo;
import com.ralbezo.core.booklib.contract.ReportActionContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class ReportActionModel implements ReportActionContract.Model {

    @Override
    public Flowable<BaseObjectBean<ReportActionInfo>> reportaction(Context context, Boolean encry, String data) {
        // This call returns right away with the Flowable and does not wait for the report to be
        // sent.
        return RetrofitClient.getInstance(context,encry).getApi().reportaction(data);
    }
}
