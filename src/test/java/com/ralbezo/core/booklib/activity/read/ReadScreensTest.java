/*
 * Drives the reading screen end to end against the test server started by ReadTestBase. Each test
 * opens a test book with open(), taps reader controls with click() and waits for chapter titles
 * with waitFor(), then asserts on the reader or on a screen it started. Screens the reader
 * launches come from its queue of started intents through started(). Each started() call removes
 * one intent, so every tap that starts a screen needs its own call.
 */
package com.ralbezo.core.booklib.activity.read;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.huawei.hms.ads.nativead.NativeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.ralbezo.core.support.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ReadScreensTest extends ReadTestBase {
    @Test
    public void catalogueOpensMarkedListAndLoadsTheTappedChapter() {
        open("1001", "青云山下", "第一章 山门");
        click(R.id.tv_catalogue);
        // Starting the chapter list may happen after the tap returns, so the test polls until an
        // intent is queued.
        waitUntil(() -> shadowOf(read).peekNextStartedActivity() != null);
        ListView list = started(ChapterListStyle1Activity.class).findViewById(R.id.chapter_list);
        // Book 1001 has four chapters on the test server. The row of the chapter being read, row 0
        // here, must be in the highlight colour, and the other rows in the plain one.
        assertEquals(4, list.getCount());
        assertEquals(read.getColor(R.color.color_FF6400), color(list, 0));
        assertEquals(read.getColor(R.color.color_333333), color(list, 1));
        // Tapping row 2 must make the reader load the third chapter.
        list.performItemClick(null, 2, 2);
        waitFor("第三章 引气");
        // With no active network, the next catalogue tap must still start the list at once, with
        // no wait. It must now highlight row 2, the chapter just opened.
        shadowOf((ConnectivityManager) read.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.tv_catalogue);
        list = started(ChapterListStyle1Activity.class).findViewById(R.id.chapter_list);
        assertEquals(read.getColor(R.color.color_FF6400), color(list, 2));
    }

    @Test
    public void catalogueTappedOfflineWithoutAListWorksAgainOnceOnline() {
        open("1002", "长街灯火", "第一章 回城");
        ConnectivityManager network = (ConnectivityManager) read.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Offline before any list was loaded, the tap starts nothing.
        shadowOf(network).setActiveNetworkInfo(null);
        click(R.id.tv_catalogue);
        assertNull(shadowOf(read).peekNextStartedActivity());
        // Restoring the same NetworkInfo object taken earlier puts connectivity back as it was.
        // The next tap then fetches and shows the three chapters of book 1002.
        shadowOf(network).setActiveNetworkInfo(online);
        click(R.id.tv_catalogue);
        waitUntil(() -> shadowOf(read).peekNextStartedActivity() != null);
        assertEquals(3, ((ListView) started(ChapterListStyle1Activity.class).findViewById(R.id.chapter_list)).getCount());
    }

    /**
     * Builds a fresh row for the position, with no view to recycle, and reads its text colour. It
     * assumes the adapter's row root is a TextView.
     */
    private int color(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getCurrentTextColor();
    }

    @Test
    public void moreOpensSettingsThatRedrawTheReader() {
        open("1001", "青云山下", "第一章 山门");
        click(R.id.tv_right);
        // The more button opens a popup whose first item leads to the settings screen.
        ViewGroup menu = (ViewGroup) shadowOf(app()).getLatestPopupWindow().getContentView();
        menu.getChildAt(0).performClick();
        // Idling lets the popup dismiss itself after the item tap, which the next line checks.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        ReadSettingsActivity settings = started(ReadSettingsActivity.class);
        // Picks background type 4 and one step larger font. After idling, the reader must show the
        // dark background and paragraph text in its matching colour. The saved config must also
        // hold type 4.
        settings.findViewById(R.id.bg_type4).performClick();
        settings.findViewById(R.id.font_bigger).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(read.getColor(R.color.color_292929), ((ColorDrawable) read.findViewById(R.id.read_parent).getBackground()).getColor());
        // getTextSize is in pixels, so the expected size is 20 scaled by screen density, compared
        // within 0.01 px.
        assertEquals(20 * read.getResources().getDisplayMetrics().density, paragraphs().get(0).getTextSize(), 0.01);
        assertEquals(read.getColor(R.color.color_959595), paragraphs().get(0).getCurrentTextColor());
        assertEquals(4, app().getconfig().getBookBgType());
    }

    @Test
    public void chapterAdsShowUntilARewardedVideoHidesThemFor15Minutes() {
        // Makes the HMS ad library available so the ad slots can fill.
        installHmsCore();
        open("1001", "青云山下", "第一章 山门");
        // The top, bottom and banner slots must each hold a NativeView.
        assertAds(View.VISIBLE);
        assertTrue(((ViewGroup) read.findViewById(R.id.read_topad_rl)).getChildAt(0) instanceof NativeView);
        assertTrue(((ViewGroup) read.findViewById(R.id.read_bottomad_rl)).getChildAt(0) instanceof NativeView);
        assertTrue(((ViewGroup) read.findViewById(R.id.read_banner)).getChildAt(0) instanceof NativeView);
        // The in-text ad is the third child of the paragraph container, at index 2.
        LinearLayout middle = (LinearLayout) ((ViewGroup) read.findViewById(R.id.read_container)).getChildAt(2);
        assertTrue(((ViewGroup) middle.findViewById(R.id.ad_container)).getChildAt(0) instanceof NativeView);
        // Tapping the video-ad button plays a rewarded video. Six seconds of idling covers the
        // delay before its reward is sent.
        click(R.id.read_toad);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // The reader is paused and resumed before the check, so the hidden state must survive
        // onResume.
        controller.pause().resume();
        assertAds(View.GONE);
        // With the in-text ad gone, the container holds four children.
        assertEquals(4, ((ViewGroup) read.findViewById(R.id.read_container)).getChildCount());
        // Moving the close time back 15 minutes ends the ad-free window, so the next chapter must
        // show every ad slot again.
        app().setChaptercontentadclosetime(System.currentTimeMillis() - 15 * 60_000);
        click(R.id.read_nextchapter);
        waitFor("第二章 挑水");
        assertAds(View.VISIBLE);
    }

    /**
     * Checks the same visibility on the top and bottom ad parents, the banner and the
     * rewarded-video button.
     */
    private void assertAds(int visibility) {
        for (int id : new int[]{R.id.read_topad_paerntview, R.id.read_banner, R.id.read_bottomad_paerntview, R.id.read_toad})
            assertEquals(visibility, read.findViewById(id).getVisibility());
    }

    @Test
    public void everyThirdChapterTurnGoesThroughTheChapterTurnScreen() {
        open("1001", "青云山下", "第一章 山门");
        click(R.id.read_nextchapter);
        waitFor("第二章 挑水");
        click(R.id.read_nextchapter);
        waitFor("第三章 引气");
        // The third next-chapter tap goes to the chapter-turn screen instead of loading. The
        // reader keeps showing chapter three until that screen's go-read button is tapped, which
        // must load chapter four.
        click(R.id.read_nextchapter);
        waitUntil(() -> shadowOf(read).peekNextStartedActivity() != null);
        assertEquals("第三章 引气", text(R.id.read_chaptername));
        started(ChapterTurnActivity.class).findViewById(R.id.chapterturn_goread).performClick();
        waitFor("第四章 外门小比");
    }
}
