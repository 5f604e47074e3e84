package com.ralbezo.core.booklib.utility;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ralbezo.core.base.CustumApplication;

import java.util.Locale;

public class LeDuUtility {
    /**
     * True when the system language is simplified Chinese; traditional regions and scripts and
     * other languages give false.
     */
    public static boolean isChinese(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String country = locale.getCountry();
        return locale.getLanguage().equals("zh") && !locale.getScript().equals("Hant")
                && !country.equals("TW") && !country.equals("HK") && !country.equals("MO");
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The base URL, the module and the signed params: base + module + "?" + signed.
     */
    public static String getcommonRequestUrl(Context context, String module, boolean needsign, String signedParams) {
        CustumApplication application = (CustumApplication) context.getApplicationContext();
        return application.GetBaseUrl(context, needsign) + module + "?" + signedParams;
    }
}
