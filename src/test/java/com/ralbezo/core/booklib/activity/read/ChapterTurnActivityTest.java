/*
 * Robolectric test for ChapterTurnActivity. It checks that the activity shows its ad, and that the
 * continue button sends one broadcast and closes the screen. A non-exported receiver on the app
 * context collects every broadcast with the goread action, so the test can count what the button
 * sends.
 */
package com.ralbezo.core.booklib.activity.read;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.ralbezo.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.ralbezo.core.booklib.ad.AdUtilityHmsTest.texts;
import static com.ralbezo.core.support.TestSupport.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChapterTurnActivityTest {
    @Test
    public void showsTheChapterTurnAdAndItsContinueButtonSendsGoRead() {
        List<Intent> received = new ArrayList<>();
        ContextCompat.registerReceiver(app(), new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) { received.add(i); }
        }, new IntentFilter("android.intent.action.chapterturn.goread.received"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ChapterTurnActivity activity = Robolectric.buildActivity(ChapterTurnActivity.class).setup().get();
        // Work posted during setup, including showing the ad, runs only when the main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广告 hms_chapterturn_01|跳过|", texts(activity.findViewById(R.id.chapterturn_ad)));
        // Showing the screen alone sends nothing.
        assertTrue(received.isEmpty());
        activity.findViewById(R.id.chapterturn_goread).performClick();
        // Broadcasts are delivered through the main looper, so it is idled before the received
        // list is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        // The broadcast is limited to the app's own package, and the activity finishes after
        // sending it.
        assertEquals(app().getPackageName(), received.get(0).getPackage());
        assertTrue(activity.isFinishing());
    }
}
