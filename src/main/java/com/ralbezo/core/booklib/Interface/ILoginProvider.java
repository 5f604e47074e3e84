package com.ralbezo.core.booklib.Interface;

import android.app.Activity;

/**
 * A third-party sign-in provider, created by class name from the application.
 */
public interface ILoginProvider {
    void InitLoginProvider(Activity context, String wxid, String wxsecret, String qqid);

    void WXLogin(String url);

    void BDLogin(String url);

    void GoogleLogin();

    void HmsLogin();
}
