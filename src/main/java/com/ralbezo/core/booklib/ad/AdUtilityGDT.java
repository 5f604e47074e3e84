/*
 * Stores the Activity and Handler passed to its constructor and has no other operations, so
 * creating it has no further effect.
 */
package com.ralbezo.core.booklib.ad;

import android.app.Activity;
import android.os.Handler;

public class AdUtilityGDT {
    private static final String TAG = "AdUtilityGDT";
    private Activity activity = null;
    private Handler handler= null;

    public AdUtilityGDT(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
