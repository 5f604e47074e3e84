package com.ralbezo.core.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralbezo.core.booklib.activity.DiscoverWebActivity;
import com.ralbezo.core.booklib.bean.WebUrlPara;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.zalmelio.free.App;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Taps, started web screens and private state for the screen tests.
 */
public class Ui {
    /**
     * Taps the view as a person would, past the app's 500 ms double-tap guard.
     */
    public static void tap(View view) {
        set(FastClickUtility.class, null, "lastClickTime", 0L);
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

    public static Object get(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void set(Class<?> type, Object owner, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
