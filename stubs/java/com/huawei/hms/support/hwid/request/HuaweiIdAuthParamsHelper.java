// Stand-in for Huawei HMS Account Kit (HUAWEI ID sign-in), which no registry serves: builds sign-in
// params from a base set plus the asked-for tokens.
package com.huawei.hms.support.hwid.request;

import java.util.ArrayList;

public class HuaweiIdAuthParamsHelper {
    private final ArrayList<String> scopes;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        scopes = params.getScopes();
    }

    public HuaweiIdAuthParamsHelper setIdToken() {
        return add("idtoken");
    }

    public HuaweiIdAuthParamsHelper setAccessToken() {
        return add("accesstoken");
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(new ArrayList<String>(scopes));
    }

    private HuaweiIdAuthParamsHelper add(String scope) {
        if (!scopes.contains(scope)) {
            scopes.add(scope);
        }
        return this;
    }
}
