/*
 * Fetches recommended books as a BaseArrayBean list of UserRecommendBookInfo by forwarding the
 * user token to getuserrecommendbook.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.UserRecommendBookInfo;
import com.ralbezo.core.booklib.contract.UserRecommendBookContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class UserRecommendBookModel implements UserRecommendBookContract.Model {

    @Override
    public Flowable<BaseArrayBean<UserRecommendBookInfo>> getuserrecommendbook(Context context, Boolean encry, String UserToken) {
        // The client comes from getInstance with the context and encry flag, and the list is
        // returned as the API delivers it.
        return RetrofitClient.getInstance(context,encry).getApi().getuserrecommendbook(UserToken);
    }
}
