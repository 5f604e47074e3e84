// Stand-in for Huawei HMS Account Kit (HUAWEI ID sign-in), which no registry serves: hands out the
// sign-in service and reads the sign-in app's result intent.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    /** No result intent came back (the user left the sign-in app). */
    public static final int STATUS_CANCELLED = 2012;
    /** A result came back without an account ("unionId" missing). */
    public static final int STATUS_NO_ACCOUNT = 2004;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(activity, params);
    }

    /** Result extras: "unionId", "displayName", "avatarUri", "accessToken", "idToken" (String), "gender" (int). */
    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        if (data == null) {
            return new Task<AuthHuaweiId>(null, new ApiException(STATUS_CANCELLED, "sign-in cancelled"));
        }
        String unionId = data.getStringExtra("unionId");
        if (unionId == null || unionId.isEmpty()) {
            return new Task<AuthHuaweiId>(null, new ApiException(STATUS_NO_ACCOUNT, "no account in the sign-in result"));
        }
        String avatar = data.getStringExtra("avatarUri");
        AuthHuaweiId account = new AuthHuaweiId(unionId, data.getStringExtra("displayName"),
                Uri.parse(avatar == null ? "" : avatar), data.getIntExtra("gender", -1),
                data.getStringExtra("accessToken"));
        return new Task<AuthHuaweiId>(account, null);
    }
}
