package com.ralbezo.core.booklib.utility;

import android.content.Context;

import com.ralbezo.core.base.CustumApplication;
import com.ralbezo.core.booklib.bean.UserInfo;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds the signed query string of every request: the given params, the method, the app key, a
 * timestamp, the user's id and token when needLogin is true, and sign, the MD5 of the other pairs
 * sorted by name followed by the app secret.
 */
public class SignUtility {
    public static String GetRequestParams(Context ctx, boolean needLogin, String method, String params) {
        CustumApplication application = (CustumApplication) ctx.getApplicationContext();
        StringBuilder query = new StringBuilder();
        if (StringUtility.isNotNull(params)) {
            query.append(params).append("&");
        }
        query.append("method=").append(method)
                .append("&appkey=").append(application.GetWWYAppKey(ctx))
                .append("&timestamp=").append(System.currentTimeMillis());
        if (needLogin) {
            UserInfo user = application.GetUserInfo(ctx);
            query.append("&userid=").append(user.getUserID()).append("&token=").append(user.getUserPass());
        }
        return query + "&sign=" + sign(query.toString(), application.GetWWYAppSecret(ctx));
    }

    private static String sign(String query, String secret) {
        List<String> pairs = new ArrayList<>(Arrays.asList(query.split("&")));
        Collections.sort(pairs, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return a.split("=", 2)[0].compareTo(b.split("=", 2)[0]);
            }
        });
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((String.join("&", pairs) + secret).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
