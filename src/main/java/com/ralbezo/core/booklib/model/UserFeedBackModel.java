/*
 * Sends user feedback by passing postData to the API's userfeedback; the response body is a plain
 * String.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.contract.UserFeedBackContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class UserFeedBackModel implements UserFeedBackContract.Model {

    @Override
    public Flowable<BaseObjectBean<String>> userfeedback(Context context, Boolean encry, String postData) {
        // The client comes from getInstance with the context and encry flag, and its Flowable is
        // returned directly.
        return RetrofitClient.getInstance(context,encry).getApi().userfeedback(postData);
    }
}
