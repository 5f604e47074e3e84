package com.ralbezo.core.booklib.utility.hms;

import android.util.Base64;

import org.json.JSONObject;

/**
 * Checks an ID token (a JWT) locally, without network: it must have three dot-separated parts,
 * its header and payload must decode (Base64 URL) to JSON, and the payload's "exp" (seconds since
 * the epoch) must lie in the future. The signature part is not checked.
 */
public class IDTokenParser {

    public IDTokenParser() {
    }

    /**
     * Calls onSuccess(payload JSON) for a well-formed unexpired token, onFailed() otherwise.
     */
    public void verify(String idToken, ICallBack callBack) {
        String[] parts = idToken.split("\\.");
        if (parts.length != 3) {
            callBack.onFailed();
            return;
        }
        String payload;
        long exp;
        try {
            new JSONObject(decode(parts[0]));
            payload = decode(parts[1]);
            exp = new JSONObject(payload).optLong("exp", 0);
        } catch (Exception e) {
            callBack.onFailed();
            return;
        }
        if (exp * 1000 > System.currentTimeMillis()) {
            callBack.onSuccess(payload);
        } else {
            callBack.onFailed();
        }
    }

    private static String decode(String part) throws Exception {
        byte[] bytes = Base64.decode(part, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return new String(bytes, "UTF-8");
    }
}
