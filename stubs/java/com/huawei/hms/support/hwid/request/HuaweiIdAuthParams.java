// Stand-in for Huawei HMS Account Kit (HUAWEI ID sign-in), which no registry serves: the scopes a
// sign-in asks for.
package com.huawei.hms.support.hwid.request;

import java.util.ArrayList;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams(new ArrayList<String>());

    private final ArrayList<String> scopes;

    HuaweiIdAuthParams(ArrayList<String> scopes) {
        this.scopes = scopes;
    }

    /** A copy of the requested scopes ("idtoken", "accesstoken"). */
    public ArrayList<String> getScopes() {
        return new ArrayList<String>(scopes);
    }
}
