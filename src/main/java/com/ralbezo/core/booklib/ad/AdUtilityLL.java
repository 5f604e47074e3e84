/*
 * Stores the Activity and Handler given at construction and defines nothing else, so creating it
 * has no further effect.
 */
package com.ralbezo.core.booklib.ad;

import android.app.Activity;
import android.os.Handler;

public class AdUtilityLL {
    private static final String TAG = "AdUtilityLL";
    private Handler handler= null;

    private Activity activity;


    public AdUtilityLL(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
