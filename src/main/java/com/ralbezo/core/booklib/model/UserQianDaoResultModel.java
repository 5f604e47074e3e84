/*
 * Fetches the sign-in result by passing the user token to getuserqiandaoresult, whose response is
 * typed as ReportActionInfo.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.ReportActionInfo;
import com.ralbezo.core.booklib.contract.UserQianDaoResultContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class UserQianDaoResultModel implements UserQianDaoResultContract.Model {

    @Override
    public Flowable<BaseObjectBean<ReportActionInfo>> getuserqiandaoresult(Context context, Boolean encry, String UserToken) {
        // The Flowable is returned without any subscription, so the caller decides when the
        // request runs and on which thread.
        return RetrofitClient.getInstance(context,encry).getApi().getuserqiandaoresult(UserToken);
    }
}
