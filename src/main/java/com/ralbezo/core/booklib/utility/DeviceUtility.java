package com.ralbezo.core.booklib.utility;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device facts sent with the login request.
 */
public class DeviceUtility {

    /**
     * The device id: the ANDROID_ID of this device.
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The phone brand, e.g. "HUAWEI".
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
