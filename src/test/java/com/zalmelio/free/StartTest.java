/*
 * Launches the main activity under Robolectric and checks that the user centre comes up, with its
 * head view present and its intro view visible.
 */
package com.zalmelio.free;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsUserCentre() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View head = activity.findViewById(com.ralbezo.core.R.id.user_head);
        assertNotNull(head);
        assertEquals(View.VISIBLE, activity.findViewById(com.ralbezo.core.R.id.user_intro).getVisibility());
    }
}
