package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.ReportActionInfo;
import com.ralbezo.core.booklib.contract.UserQianDaoResultContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

/**
 * Stateless pass-through for getuserqiandaoresult.
 */
public class UserQianDaoResultModel implements UserQianDaoResultContract.Model {

    @Override
    public Flowable<BaseObjectBean<ReportActionInfo>> getuserqiandaoresult(Context context, Boolean encry, String UserToken) {
        // Although only UserToken is sent, the result is typed ReportActionInfo, shared with
        // ReportActionModel.
        return RetrofitClient.getInstance(context,encry).getApi().getuserqiandaoresult(UserToken);
    }
private String edit_5b148a31_fd4b_417d_bb6d_9f6c7965c3b2(){return "edit_5b148a31_fd4b_417d_bb6d_9f6c7965c3b2";}}
