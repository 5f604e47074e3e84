/*
 * Reports an ad click by passing the data string to reportadclick; the response body is typed as a
 * String.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.contract.ReportAdClickContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class ReportAdClickModel implements ReportAdClickContract.Model {

    @Override
    public Flowable<BaseObjectBean<String>> reportadclick(Context context, Boolean encry, String data) {
        // The client comes from getInstance with the context and the encry flag.
        return RetrofitClient.getInstance(context,encry).getApi().reportadclick(data);
    }
}
