/*
 * Shared set-up for reading-screen tests. Each test starts the test server and a bare host
 * activity, then opens a book through the app's openbook command. The resulting ReadActivity is
 * driven through helpers that idle the main looper between steps. open() must run before the other
 * helpers, because they all read the read field it sets.
 */
package com.ralbezo.core.booklib.activity.read;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.base.CommandHelper;
import com.ralbezo.core.booklib.bean.BookShelfTopRecom;
import com.ralbezo.core.booklib.bean.TagBooksInfo;
import com.ralbezo.core.booklib.utility.FastClickUtility;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.ralbezo.core.support.TestSupport.startServer;
import static com.ralbezo.core.support.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens books on the reading screen the way the app does (CommandHelper.HandleOp "openbook").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN", instrumentedPackages = "com.ralbezo.core.booklib.utility.FastClickUtility")
public abstract class ReadTestBase {
    /**
     * Plain activity that runs the openbook command and whose started intent launches the reader.
     */
    Activity host;
    /**
     * Kept so tests can drive the reader's lifecycle, for example pause and resume.
     */
    ActivityController<ReadActivity> controller;
    ReadActivity read;

    @Before
    public void startHost() {
        startServer();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Calls the fast-click guard once before any test tap. Its class is listed in
        // instrumentedPackages above, so Robolectric loads it through its instrumenting class
        // loader.
        FastClickUtility.isFastDoubleClick();
    }

    /**
     * Saves a shelf record holding the book id and its last-read chapter id.
     */
    void shelve(String bookid, String chapterid) {
        TagBooksInfo book = new TagBooksInfo();
        book.setBookID(bookid);
        book.setLastReadChapterID(chapterid);
        book.SaveToDB(book);
    }

    ReadActivity open(String bookid, String title, String chapter) {
        BookShelfTopRecom recom = new BookShelfTopRecom("openbook", bookid);
        recom.setRecomText(title);
        // HandleOp starts ReadActivity from host. That queued intent is built into the reader
        // under test, and open() then waits until the given chapter title shows.
        new CommandHelper(host, new Handler()).HandleOp(recom);
        controller = Robolectric.buildActivity(ReadActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        read = controller.get();
        waitFor(chapter);
        return read;
    }

    void waitFor(String chapter) {
        // Polls until the title bar shows the chapter, then idles 500 ms so delayed work posted
        // around the title change runs before any assertion.
        waitUntil(() -> text(R.id.read_chaptername).equals(chapter));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        scroll().computeScroll(); // ends a smooth scroll: no frames are drawn here
    }

    String text(int id) {
        return ((TextView) read.findViewById(id)).getText().toString();
    }

    void click(int id) {
        // Idles 600 ms before each tap so successive taps are spaced apart on the looper clock.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        read.findViewById(id).performClick();
    }

    /**
     * Collects only the TextView children of the reading container, in display order, skipping ad
     * rows and other views.
     */
    List<TextView> paragraphs() {
        LinearLayout box = read.findViewById(R.id.read_container);
        List<TextView> list = new ArrayList<>();
        for (int i = 0; i < box.getChildCount(); i++)
            if (box.getChildAt(i) instanceof TextView) list.add((TextView) box.getChildAt(i));
        return list;
    }

    ScrollView scroll() {
        return read.findViewById(R.id.read_scrollview);
    }

    /**
     * Largest scroll offset is content height minus viewport height; for example, 3000 px of
     * content in a 1200 px view gives 1800.
     */
    int bottom() {
        return scroll().getChildAt(0).getHeight() - scroll().getHeight();
    }

    <T extends Activity> T started(Class<T> type) {
        // Takes, and so removes, the next intent the reader started. It asserts the intent targets
        // the given class, then builds that activity through its full setup.
        Intent intent = shadowOf(read).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
