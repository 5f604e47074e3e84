/*
 * Checks AdUtilityHms with HMS Core installed by installHmsCore, or without it. Ads load into
 * plain containers while the main looper advances in seconds. A handler records the what code of
 * every message the utility sends back. The tests read that list to see when a splash is dismissed
 * or a reward granted, and use texts() to read what an ad view shows.
 */
package com.ralbezo.core.booklib.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.splash.SplashView;
import com.ralbezo.core.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ralbezo.core.support.TestSupport.installHmsCore;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdUtilityHmsTest {
    private Activity activity;
    private FrameLayout box;
    private final List<Integer> sent = new ArrayList<>();
    private AdUtilityHms hms;

    /**
     * Depth-first concatenation of the text of every TextView under v, each followed by "|". A
     * TextView's own children are not visited, and a plain View adds nothing. For example, a
     * layout holding a label "广告 b1" and a button "×" yields "广告 b1|×|".
     */
    public static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        box = new FrameLayout(activity);
        // A placeholder child, so the tests can see whether a load replaces or clears the
        // container's contents.
        box.addView(new View(activity));
        activity.setContentView(box);
        // Records only msg.what, in arrival order.
        hms = new AdUtilityHms(activity, new Handler(Looper.getMainLooper()) {
            public void handleMessage(android.os.Message m) { sent.add(m.what); }
        });
    }

    /**
     * Advances the main looper clock and runs the tasks that fall due; idle(0) runs only what is
     * already due.
     */
    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, SECONDS);
    }

    @Test
    public void splashesGoIntoTheirContainerAndDismissalOrRestartSends10000004() {
        installHmsCore();
        FrameLayout turn = new FrameLayout(activity);
        hms.loadSplashAd(box, "s1");
        hms.loadChapterTurnAd(turn, "c1");
        idle(0);
        // The splash replaces the placeholder, leaving one child.
        assertEquals(1, box.getChildCount());
        assertTrue(box.getChildAt(0) instanceof SplashView);
        assertTrue(texts(box).startsWith("广告 s1|"));
        assertTrue(texts(turn).startsWith("广告 c1|"));
        // Nothing is sent before five seconds pass. Then a single 10000004 arrives, even though
        // both a splash and a chapter-turn ad were loaded.
        assertTrue(sent.isEmpty());
        idle(5);
        assertEquals(Arrays.asList(10000004), sent);
        // onRestart sends another 10000004 at once.
        hms.onRestart();
        idle(0);
        assertEquals(Arrays.asList(10000004, 10000004), sent);
    }

    @Test
    public void splashesWithoutAContainerStillLoadAndDismiss() {
        installHmsCore();
        // Null containers must not throw, and the code still arrives after five seconds.
        hms.loadSplashAd(null, "s1");
        hms.loadChapterTurnAd(null, "c1");
        idle(5);
        assertEquals(Arrays.asList(10000004), sent);
    }

    @Test
    public void bannerAndFlowFillTheirContainerFromTheSmallAndVideoTemplates() {
        installHmsCore();
        FrameLayout flow = new FrameLayout(activity);
        hms.loadBannerAd(box, "b1");
        hms.loadFlow(flow, "f_video");
        idle(0);
        // Media heights are set in dp and truncated to int: 42 dp for the small banner template,
        // 170 dp for the video one. For example, 42 at density 2.0 gives 84 px.
        float dp = activity.getResources().getDisplayMetrics().density;
        assertEquals(1, box.getChildCount());
        assertEquals("广告 b1|HUAWEI Ads · b1|立即查看|×|", texts(box));
        MediaView media = box.findViewById(R.id.ad_media);
        assertEquals((int) (42 * dp), media.getLayoutParams().height);
        assertEquals(1, media.getChildCount());
        assertEquals("广告 f_video|HUAWEI Ads · f_video|观看视频|×|", texts(flow));
        media = flow.findViewById(R.id.ad_media);
        assertEquals((int) (170 * dp), media.getLayoutParams().height);
        assertEquals(1, media.getChildCount());
    }

    @Test
    public void rewardedVideoLoadsShowsAndSends10000012OnItsReward() {
        installHmsCore();
        hms.loadVideoAd("v1");
        idle(0);
        // The rewarded video shows in the activity window rather than in a passed container, so
        // the decor view is searched.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("奖励视频 v1"));
        assertTrue(sent.isEmpty());
        idle(5);
        assertEquals(Arrays.asList(10000012), sent);
    }

    @Test
    public void withoutTheHmsAppTheSplashSends10000003AndTheOthersReturn() {
        // Without HMS Core, the splash sends 10000003 while the other loads add nothing. The
        // container ends empty, placeholder included, and no text appears anywhere in the window.
        hms.loadSplashAd(box, "s1");
        hms.loadBannerAd(box, "b1");
        hms.loadFlow(box, "f1");
        hms.loadVideoAd("v1");
        idle(10);
        assertEquals(0, box.getChildCount());
        assertEquals(Arrays.asList(10000003), sent);
        assertEquals("", texts(activity.getWindow().getDecorView()));
    }
}
