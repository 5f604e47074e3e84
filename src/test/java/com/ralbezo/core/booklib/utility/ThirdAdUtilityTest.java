/*
 * Tests how ThirdAdUtility chooses an ad provider for each placement by weight. The tests inject a
 * parsed AdInfo into its adInfo field by reflection and read the choice back from its adname or
 * chapterbannerprovider fields. The handler passed in records every message's what value, but only
 * after the main looper is idled. Among the tests, some draw each placement hundreds of times to
 * check the proportions, some show that bad or all-zero weights give no provider, no view and no
 * message, and some show that the shipped config reaches HMS with its codes.
 */
package com.ralbezo.core.booklib.utility;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.ralbezo.core.booklib.bean.ad.AdInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.ralbezo.core.booklib.ad.AdUtilityHmsTest.texts;
import static com.ralbezo.core.support.TestSupport.installHmsCore;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setField;

@RunWith(RobolectricTestRunner.class)
public class ThirdAdUtilityTest {
    private Activity activity;
    private FrameLayout box;
    private final List<Integer> sent = new ArrayList<>();
    private ThirdAdUtility ads;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        box = new FrameLayout(activity);
        // The handler runs on the main looper, so sent fills only when a test idles that looper.
        ads = new ThirdAdUtility(activity, new Handler(Looper.getMainLooper()) {
            public void handleMessage(android.os.Message m) { sent.add(m.what); }
        });
    }

    /**
     * The five weights go in the order gdt, csj, ll, admob, hmsad. For example, r(1, 3, 0, 0, 0)
     * gives gdt 1 and csj 3.
     */
    private static String r(Object... w) {
        return String.format("{gdt:'%s',csj:'%s',ll:'%s',admob:'%s',hmsad:'%s'}", w);
    }

    /**
     * The arguments are, in order, the splash, banner, video, flow and chapter-turn weights, then
     * the llnoadrate weights and the ll ad code. Every ll slot gets llcode, every hmsad slot gets
     * "h", and gdt, csj and admob get no codes. The assertions expect the llnoadrate pool whenever
     * close is true or llcode is empty.
     */
    private void use(String splash, String banner, String video, String flow, String turn, String llfree, String llcode) {
        String codes = "{ad_splash:'%1$s',ad_flow:'%1$s',ad_chapterbanner:'%1$s',ad_chapterturn:'%1$s',ad_video:'%1$s'}";
        setField(ads, "adInfo", new Gson().fromJson("{adprovider:{llnoadrate:" + llfree + ",ratedetail:{splashrate:" + splash
                + ",bannerrate:" + banner + ",videorate:" + video + ",flowrate:" + flow + ",chapterturnrate:" + turn
                + "}},adcode:{gdt:{},csj:{},admob:{},ll:" + String.format(codes, llcode) + ",hmsad:" + String.format(codes, "h") + "}}", AdInfo.class));
    }

    private String draw(String placement, boolean close) {
        switch (placement) {
            case "splash": ads.ad_splash(box, close, null, ""); break;
            // Refresh is passed as true so that every banner draw picks its provider again instead
            // of keeping the last one.
            case "banner": ads.ad_chapterbanner(box, close, 0, 0, true, ""); return getField(ads, "chapterbannerprovider");
            case "video": ads.ad_video("", close); break;
            case "content": ads.ad_chaptercontent(box, close, 0, 0, ""); break;
            case "turndefault": ads.ad_chapterturndefault(box, close, 0, 0, ""); break;
            default: ads.ad_chapterturn(box, close, null, "");
        }
        return getField(ads, "adname");
    }

    private void assertShare(String placement, boolean close, String major, String minor) {
        int n = 0;
        // Each of the 400 draws must land on one of the two providers. The major one must win
        // between 240 and 360 times, which is 60% to 90%; 3:1 weights expect about 300.
        for (int i = 0; i < 400; i++) {
            String p = draw(placement, close);
            assertTrue(placement + " drew " + p, p.equals(major) || p.equals(minor));
            n += p.equals(major) ? 1 : 0;
        }
        assertTrue(placement + ": " + n + " of 400 for " + major, n > 240 && n < 360);
    }

    @Test
    public void eachPlacementDrawsFromItsPoolInProportionAndZeroWeightsNeverWin() {
        // Content and turndefault both read the flow weights (gdt 1, hmsad 3). Turn without close
        // uses gdt 3 to csj 1, while close switches turn and banner to the sixth pool (csj 1,
        // admob 3).
        use(r(1, 3, 0, 0, 0), r(1, 0, 3, 0, 0), r(1, 0, 0, 3, 0), r(1, 0, 0, 0, 3), r(3, 1, 0, 0, 0), r(0, 1, 0, 3, 0), "x");
        assertShare("splash", false, "csj", "gdt");
        assertShare("banner", false, "ll", "gdt");
        assertShare("video", false, "admob", "gdt");
        assertShare("content", false, "hmsad", "gdt");
        assertShare("turndefault", false, "hmsad", "gdt");
        assertShare("turn", false, "gdt", "csj");
        assertShare("turn", true, "admob", "csj");
        assertShare("banner", true, "admob", "csj");
        // With the ll code empty, every placement draws from the llnoadrate pool, whatever its own
        // weights are.
        use(r(1, 3, 0, 0, 0), r(1, 0, 3, 0, 0), r(1, 0, 0, 3, 0), r(1, 0, 0, 0, 3), r(3, 1, 0, 0, 0), r(0, 1, 0, 3, 0), "");
        for (String placement : new String[]{"splash", "banner", "video", "content", "turndefault", "turn"}) {
            assertShare(placement, false, "admob", "csj");
        }
    }

    @Test
    public void aBadWeightOrAnEmptyPoolGivesNoProviderAndNoAd() {
        installHmsCore();
        // A non-numeric weight leaves splash and video with no provider even though other weights
        // are positive, and all-zero pools give none either.
        use(r("x", 0, 0, 0, 1), r(0, 0, 0, 0, 0), r("", 0, 0, 0, 1), r(0, 0, 0, 0, 0), r(0, 0, 0, 0, 0), r(0, 0, 0, 0, 1), "x");
        for (String placement : new String[]{"splash", "banner", "video", "content", "turn"}) {
            assertEquals(placement, "", draw(placement, false));
        }
        // An empty ll code sends the draw to the all-zero llnoadrate pool, so even a positive
        // hmsad splash weight yields nothing.
        use(r(0, 0, 0, 0, 1), r(0, 0, 0, 0, 1), r(0, 0, 0, 0, 1), r(0, 0, 0, 0, 1), r(0, 0, 0, 0, 1), r(0, 0, 0, 0, 0), "");
        assertEquals("", draw("splash", false));
        use(r(0, 0, 0, 0, 1), r(0, 0, 0, 0, 1), r(0, 0, 0, 0, 1), r(0, 0, 0, 0, 1), r(0, 0, 0, 0, 1), r(0, 0, 0, "", 1), "");
        assertEquals("", draw("splash", false));
        // Idling the looper lets any queued work run before the test checks that no view was added
        // and no message was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, box.getChildCount());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void placementsReachHmsWithTheShippedAdCodes() {
        // No use call here, so the AdInfo the utility holds from construction supplies the
        // expected hms_* codes.
        installHmsCore();
        FrameLayout banner = new FrameLayout(activity), content = new FrameLayout(activity), turn = new FrameLayout(activity), turndefault = new FrameLayout(activity);
        ads.ad_splash(box, false, null, "");
        ads.ad_chapterbanner(banner, false, 0, 0, false, "");
        ads.ad_chaptercontent(content, false, 0, 0, "");
        ads.ad_chapterturn(turn, false, null, "");
        ads.ad_chapterturndefault(turndefault, false, 0, 0, "");
        ads.ad_video("", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广告 hms_splash_01|跳过|", texts(box));
        assertTrue(texts(banner).startsWith("广告 hms_banner_01|"));
        assertTrue(texts(content).startsWith("广告 hms_flow_video_01|"));
        assertEquals("广告 hms_chapterturn_01|跳过|", texts(turn));
        assertTrue(texts(turndefault).startsWith("广告 hms_flow_video_01|"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("奖励视频 hms_video_01"));
        ads.AdRestart();
        shadowOf(Looper.getMainLooper()).idle();
        // After AdRestart and an idle, exactly one message must have reached the handler, with
        // what 10000004.
        assertEquals(java.util.Arrays.asList(10000004), sent);
    }

    @Test
    public void theChapterBannerKeepsItsProviderUntilARefreshIsAsked() {
        // Without use, the shipped config picks hmsad for the banner.
        ads.ad_chapterbanner(box, false, 0, 0, false, "");
        assertEquals("hmsad", getField(ads, "chapterbannerprovider"));
        use(r(0, 0, 0, 0, 0), r(1, 0, 0, 0, 0), r(0, 0, 0, 0, 0), r(0, 0, 0, 0, 0), r(0, 0, 0, 0, 0), r(1, 0, 0, 0, 0), "x");
        // The weights now allow only gdt, but with refresh false the banner keeps hmsad until the
        // call at 434 asks for a new choice.
        ads.ad_chapterbanner(box, false, 0, 0, false, "");
        assertEquals("hmsad", getField(ads, "chapterbannerprovider"));
        ads.ad_chapterbanner(box, false, 0, 0, true, "");
        assertEquals("gdt", getField(ads, "chapterbannerprovider"));
    }
}
