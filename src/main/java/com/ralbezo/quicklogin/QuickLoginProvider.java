/*
 * Implements the login provider interface with only Huawei ID sign-in doing work; WXLogin, BDLogin
 * and GoogleLogin are empty. InitLoginProvider must run before HmsLogin, because HmsLogin builds
 * its auth service from the stored activity.
 */
package com.ralbezo.quicklogin;

import android.app.Activity;

import com.ralbezo.core.base.CustumApplication;
import com.ralbezo.core.booklib.Interface.ILoginProvider;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class QuickLoginProvider implements ILoginProvider {
    private CustumApplication app;
    private Activity context;
    private boolean isForceLogin = false;
    private boolean isConfirmLogin = true;
    private HuaweiIdAuthService mAuthService;
    private HuaweiIdAuthParams mAuthParam;
    @Override
    public void InitLoginProvider(Activity _context, String wxid, String wxsecret, String qqid) {
        // The id, secret and qq arguments are ignored; only the activity and its application are
        // kept.
        context = _context;
        app = (CustumApplication)context.getApplication();
    }

    @Override
    public void WXLogin(String url) {

    }

    @Override
    public void BDLogin(String url) {

    }

    @Override
    public void GoogleLogin() {

    }

    @Override
    public void HmsLogin() {
        mAuthParam = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken()
                .setAccessToken()
                .createParams();
        // Init a HuaweiIdAuthService instance.
        mAuthService = HuaweiIdAuthManager.getService(context, mAuthParam);
        // The sign-in intent requests an ID token and an access token, and its result returns to
        // the activity's onActivityResult under request code 1002.
        context.startActivityForResult(mAuthService.getSignInIntent(),1002);
    }

}
