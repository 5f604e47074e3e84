/*
 * Keeps the Activity and Handler given at construction; it has no methods beyond the constructor,
 * so it loads no ads.
 */
package com.ralbezo.core.booklib.ad;

import android.app.Activity;
import android.os.Handler;

public class AdUtilityCSJ {
    private static final String TAG = "AdUtilityCSJ";
    private Handler handler= null;

    private Activity activity;

    private static final int AD_TIME_OUT = 2000;

    public AdUtilityCSJ(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
