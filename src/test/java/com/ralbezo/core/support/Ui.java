package com.ralbezo.core.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralbezo.core.booklib.activity.DiscoverWebActivity;
import com.ralbezo.core.booklib.bean.WebUrlPara;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.zalmelio.free.App;

import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Taps and started web screens for the screen tests.
 */
public class Ui {
    /**
     * Taps the view as a person would, past the app's 500 ms double-tap guard.
     */
    public static void tap(View view) {
        ReflectionHelpers.setStaticField(FastClickUtility.class, "lastClickTime", 0L);
        assertTrue(view.performClick());
    }

    /**
     * The URL of the web screen that the activity started next.
     */
    public static String webUrl(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiscoverWebActivity.class.getName(), intent.getComponent().getClassName());
        return ((WebUrlPara) intent.getSerializableExtra("para")).getUrl();
    }

    /**
     * The app with its server out of reach: every request fails with a connection error.
     */
    public static class NoServerApp extends App {
        @Override
        public String GetBaseUrl(Context ctx, boolean isvip) {
            return "http://127.0.0.1:9/";
        }
    }
}
