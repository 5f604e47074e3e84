// Stand-in for Huawei HMS Account Kit (HUAWEI ID sign-in), which no registry serves: makes the
// intent that asks the HMS sign-in app (package com.huawei.hwid) to sign the user in.
package com.huawei.hms.support.hwid.service;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;

public class HuaweiIdAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.signin";
    public static final String HMS_PACKAGE = "com.huawei.hwid";

    private final Activity activity;
    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthService(Activity activity, HuaweiIdAuthParams params) {
        this.activity = activity;
        this.params = params;
    }

    /** The sign-in app answers with the account in the result extras (see HuaweiIdAuthManager). */
    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(HMS_PACKAGE);
        intent.putExtra("callerPackage", activity.getPackageName());
        intent.putStringArrayListExtra("scopes", params.getScopes());
        return intent;
    }
}
