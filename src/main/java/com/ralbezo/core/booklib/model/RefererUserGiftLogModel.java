/*
 * Fetches the referer gift log as a BaseArrayBean list by forwarding the data string to
 * getrefererusergiftlog on the client's API.
 */
package com.ralbezo.core.booklib.model;

import android.content.Context;

import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.RefererUserGiftLog;
import com.ralbezo.core.booklib.contract.RefererUserGiftLogContract;
import com.ralbezo.core.booklib.net.RetrofitClient;

import io.reactivex.Flowable;

public class RefererUserGiftLogModel implements RefererUserGiftLogContract.Model {

    @Override
    public Flowable<BaseArrayBean<RefererUserGiftLog>> getrefererusergiftlog(Context context, Boolean encry, String data) {
        // The client instance is picked by context and encry, and nothing is cached or filtered
        // before the Flowable is returned.
        return RetrofitClient.getInstance(context,encry).getApi().getrefererusergiftlog(data);
    }
}
