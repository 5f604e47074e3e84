/*
 * Robolectric tests for ReadActivity, built on the helpers of ReadTestBase: open, click, waitFor,
 * scroll, bottom, shelve, request, and the shared controller and read fields. They cover opening a
 * chapter with the stored reading settings, use of the chapter cache, moving to neighbouring
 * chapters by buttons and by dragging past the scroll edges, and behaviour when requests fail.
 * They also cover the reading timer threads, language conversion, reporting progress to the shelf
 * and saving the reading place. Chapter loads are asynchronous, so the tests wait for the chapter
 * name or a toast rather than asserting immediately.
 */
package com.ralbezo.core.booklib.activity.read;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ralbezo.core.R;
import com.ralbezo.core.booklib.activity.user.UserLoginActivity;
import com.ralbezo.core.booklib.bean.BaseArrayBean;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.BookShelfTopDataBean;
import com.ralbezo.core.booklib.bean.TagBooksInfo;
import com.ralbezo.core.booklib.bean.UserInfo;
import com.ralbezo.core.booklib.bean.book.BookChapter;
import com.ralbezo.core.booklib.contract.BookShelfContract;
import com.ralbezo.core.booklib.contract.BookShelfTopDataContract;
import com.ralbezo.core.booklib.message.ThirdLoginMessage;
import com.ralbezo.core.booklib.presenter.BookShelfPresenter;
import com.ralbezo.core.booklib.presenter.BookShelfTopDataPresenter;
import com.ralbezo.core.booklib.utility.DateUtility;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.ralbezo.core.booklib.utility.db.LocalData;
import com.ralbezo.core.booklib.widget.progress.CustomProgress;
import com.ralbezo.core.support.Ui;
import com.zalmelio.free.App;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.ralbezo.core.support.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ReadActivityTest extends ReadTestBase {
    @Test
    public void opensChapterFromServerWithReadingSettings() {
        // Settings are stored before opening, so the activity applies them when it starts.
        // Background type 3 shows as color_cce8cf.
        app().getconfig().setBookBgType(3);
        app().getconfig().setFontSize(22);
        open("1001", "青云山下", "第一章 山门");
        assertEquals("青云山下", text(R.id.center_title));
        assertEquals(4, paragraphs().size());
        assertEquals("清晨的雾还没散，沈砚已经背着柴刀站在青云山脚下。", paragraphs().get(0).getText().toString());
        assertTrue(paragraphs().get(3).getText().toString().startsWith("老道士递给他一块木牌"));
        // The font size is kept in dp and reaches the paragraphs converted to pixels with the
        // display metrics.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, read.getResources().getDisplayMetrics());
        assertEquals(px, paragraphs().get(0).getTextSize(), 0.01);
        assertEquals(10, paragraphs().get(0).getLineSpacingExtra(), 0.01);
        assertEquals(read.getColor(R.color.color_cce8cf), ((ColorDrawable) read.findViewById(R.id.read_parent).getBackground()).getColor());
        // A chapter fetched from the server is cached under its book id and chapter id.
        assertNotNull(BookChapter.GetChapterInfoFromCache(read, "1001", "10011"));
    }

    @Test
    public void validCachedChapterIsShownAndInvalidOneIsFetched() {
        // The cached content "甲\r\n乙" splits on the line break into two paragraphs, so the second
        // one is "乙".
        BookChapter.CacheBookChapterInfo(app(), "1001", "0", new Gson().fromJson(
                "{chapterid:'10011',chaptertitle:'缓存章',chaptercontent:'甲\\r\\n乙',prechapterid:'0',nextchapterid:'10012'}", BookChapter.class));
        open("1001", "青云山下", "缓存章");
        assertEquals("乙", paragraphs().get(1).getText().toString());
        // The cached chapter has empty content, so open is given the server's chapter title
        // instead of the cached "空章".
        BookChapter.CacheBookChapterInfo(app(), "1002", "0", new Gson().fromJson("{chapterid:'10021',chaptertitle:'空章',chaptercontent:''}", BookChapter.class));
        open("1002", "长街灯火", "第一章 回城");
    }

    @Test
    public void bookThatCannotOpenShowsErrorAndCloses() {
        // With no book set to open, the activity shows the load error toast and finishes.
        app().setToopenbookinfo(null);
        read = Robolectric.buildActivity(ReadActivity.class).setup().get();
        assertEquals(read.getString(R.string.text_loadbook_error), ShadowToast.getTextOfLatestToast());
        assertTrue(read.isFinishing());
    }

    @Test
    public void buttonsLoadNeighboursAndLandAtTheRightEnd() {
        // The book starts at chapter 10012, so the first screen is chapter two.
        shelve("1001", "10012");
        open("1001", "青云山下", "第二章 挑水");
        click(R.id.read_nextchapter);
        waitFor("第三章 引气");
        // Going forward lands at the top of the new chapter.
        assertEquals(0, scroll().getScrollY());
        click(R.id.read_prechapter);
        waitFor("第二章 挑水");
        // Going back lands at the bottom, so reading continues from the end of the previous
        // chapter. The check that bottom() is above zero makes the equality below meaningful.
        assertTrue(bottom() > 0);
        assertEquals(bottom(), scroll().getScrollY());
    }

    @Test
    public void firstChapterHasNoPreviousChapter() {
        open("1001", "青云山下", "第一章 山门");
        scroll().scrollTo(0, 100);
        click(R.id.read_prechapter);
        // Idling 100 ms gives any load a chance to run. The chapter name and the scroll position
        // of 100 both stay unchanged on the first chapter.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("第一章 山门", text(R.id.read_chaptername));
        assertEquals(100, scroll().getScrollY());
    }

    @Test
    public void lastChapterHasNoNextChapter() throws InterruptedException {
        shelve("1001", "10014");
        open("1001", "青云山下", "第四章 外门小比");
        click(R.id.read_nextchapter);
        scroll().scrollTo(0, bottom());
        // Dragging from y 300 up to 100 while at the bottom pushes past the bottom edge.
        drag(300, 100);
        // About one second of idling, in 50 rounds with 20 ms sleeps, lets any background response
        // post back. The last chapter must still be shown afterwards.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("第四章 外门小比", text(R.id.read_chaptername));
    }

    @Test
    public void withoutASavedPlaceTheNextChapterStillStartsAtTheTop() {
        TagBooksInfo book = new TagBooksInfo();
        book.setBookID("1001");
        book.setLastReadChapterID("10012");
        // An empty saved position must not stop the next chapter from opening at the top, even
        // after scrolling to 100 in chapter two.
        book.setLastReadPostion("");
        book.SaveToDB(book);
        open("1001", "青云山下", "第二章 挑水");
        scroll().scrollTo(0, 100);
        click(R.id.read_nextchapter);
        waitFor("第三章 引气");
        assertEquals(0, scroll().getScrollY());
    }

    @Test
    @Config(application = Ui.NoServerApp.class)
    public void failedRequestsAreShownAndTheCatalogueCanBeTriedAgain() {
        BookChapter.CacheBookChapterInfo(app(), "1001", "0", new Gson().fromJson(
                "{chapterid:'10011',chaptertitle:'缓存章',chaptercontent:'甲\\r\\n乙',prechapterid:'0',nextchapterid:'10012'}", BookChapter.class));
        open("1001", "青云山下", "缓存章");
        int shown = ShadowToast.shownToastCount();
        click(R.id.read_nextchapter);
        waitUntil(() -> ShadowToast.shownToastCount() == shown + 1);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        // A failed next-chapter load keeps the current chapter.
        assertEquals("缓存章", text(R.id.read_chaptername));
        click(R.id.tv_catalogue);
        waitUntil(() -> ShadowToast.shownToastCount() == shown + 2);
        // A second catalogue tap gives a third toast, showing that the catalogue request is tried
        // again after a failure.
        click(R.id.tv_catalogue);
        waitUntil(() -> ShadowToast.shownToastCount() == shown + 3);
    }

    /** The app with the reading timer on. */
    public static class FuLiApp extends App {
        @Override
        public boolean HasFuLi(Context ctx) {
            return true;
        }
    }

    @Test
    @Config(application = FuLiApp.class)
    public void readingTimerEndsWhenAPickedChapterRestartsItAndWhenTheScreenCloses() throws InterruptedException {
        open("1001", "青云山下", "第一章 山门");
        assertEquals(View.VISIBLE, read.findViewById(R.id.read_progresscontainer).getVisibility());
        // The timer thread is captured so the test can check that it ends when a chapter picked
        // from the list restarts the timer.
        Thread first = ReflectionHelpers.getField(read, "threadProgress");
        click(R.id.tv_catalogue);
        waitUntil(() -> shadowOf(read).peekNextStartedActivity() != null);
        ((ListView) started(ChapterListStyle1Activity.class).findViewById(R.id.chapter_list)).performItemClick(null, 1, 1);
        waitFor("第二章 挑水");
        first.join(3000);
        assertFalse(first.isAlive());
        Thread second = ReflectionHelpers.getField(read, "threadProgress");
        assertTrue(second.isAlive());
        // Moving startdate back a minute, then sleeping 1.5 s, lets the second thread run with a
        // minute already counted. The test then checks that closing the screen still ends that
        // thread.
        ReflectionHelpers.setField(read, "startdate", new Date(System.currentTimeMillis() - 60_000));
        Thread.sleep(1500);
        controller.pause().stop().destroy();
        second.join(3000);
        assertFalse(second.isAlive());
    }

    @Test
    public void scrollEdgesLoadNeighbourChapters() {
        shelve("1003", "10032");
        open("1003", "星海边境", "第二章 空白星图");
        // At the bottom, dragging upward past the edge loads the next chapter at its top.
        scroll().scrollTo(0, bottom());
        drag(300, 100);
        waitFor("第三章 残骸");
        assertEquals(0, scroll().getScrollY());
        // At the top, dragging down from y 100 to 300 loads the previous chapter at its bottom.
        drag(100, 300);
        waitFor("第二章 空白星图");
        assertEquals(bottom(), scroll().getScrollY());
    }

    /**
     * Synthesises one touch gesture at x 50: DOWN, four MOVE steps 10 ms apart at quarter
     * intervals, then UP at 50 ms. For a drag from 300 to 100, the moves go to 250, 200, 150 and
     * 100.
     */
    private void drag(int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        scroll().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 4; i++)
            scroll().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 4, 0));
        scroll().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void languageTabsConvertAndAreKept() {
        open("1001", "青云山下", "第一章 山门");
        assertEquals("目录", text(R.id.tv_catalogue));
        // Tab 2 converts the chapter name, the labels and the text to their traditional-character
        // forms, and stores language 2.
        click(R.id.rb_tab2);
        assertEquals("第一章 山門", text(R.id.read_chaptername));
        assertEquals("目錄", text(R.id.tv_catalogue));
        assertEquals("清晨的霧還沒散，沈硯已經揹着柴刀站在青雲山腳下。", paragraphs().get(0).getText().toString());
        assertEquals(2, LocalData.getInstance(app()).getLanguage());
        controller.pause().stop().destroy();
        // After reopening, the stored language 2 still applies, so the expected chapter name and
        // book title are the converted ones.
        open("1001", "青云山下", "第一章 山門");
        assertEquals("青雲山下", text(R.id.center_title));
        // Tab 1 converts back and stores language 1.
        click(R.id.rb_tab1);
        assertEquals("第一章 山门", text(R.id.read_chaptername));
        assertEquals("上一章", text(R.id.raad_prechapter_text));
        assertEquals(1, LocalData.getInstance(app()).getLanguage());
    }

    @Test
    public void shownChaptersAreReportedToTheShelf() {
        // A fresh user name each run keeps shelf records from earlier runs out of the check.
        signIn("read-chapter-" + System.nanoTime());
        open("1002", "长街灯火", "第一章 回城");
        // Each chapter that is shown is reported to the server shelf as the last chapter read.
        waitUntil(() -> "10021".equals(shelfChapter("1002")));
        click(R.id.read_nextchapter);
        waitFor("第二章 旧铺");
        waitUntil(() -> "10022".equals(shelfChapter("1002")));
    }

    @SuppressWarnings("unchecked")
    private String shelfChapter(String bookid) {
        BookShelfPresenter presenter = new BookShelfPresenter();
        Recorded shelf = request(BookShelfContract.View.class, presenter, p -> p.getbookshelfdata(app(), true, "",
                SignUtility.GetRequestParams(app(), true, "getbookshelfdata", null)));
        for (TagBooksInfo book : ((BaseArrayBean<TagBooksInfo>) shelf.result).getData())
            if (book.getBookID().equals(bookid)) return book.getLastReadChapterID();
        return null;
    }

    /** ReadActivity times reading with System.currentTimeMillis; instrumenting it puts that on the looper's clock. */
    @Test
    @Config(instrumentedPackages = "com.ralbezo.core.booklib.activity.read")
    public void readingTimeOfAMinuteIsReportedOnLeaving() {
        signIn("read-time-" + System.nanoTime());
        open("1004", "旧书铺的秘密", "第一章 车票");
        // A 58-second stay, then a 70-second stay, must leave today's reading reported as "1".
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS);
        controller.pause().stop().destroy();
        open("1004", "旧书铺的秘密", "第一章 车票");
        ShadowLooper.idleMainLooper(70, TimeUnit.SECONDS);
        controller.pause().stop().destroy();
        // The report arrives asynchronously after leaving, so the test first waits for any value
        // other than "0".
        waitUntil(() -> !"0".equals(todayRead()));
        assertEquals("1", todayRead());
    }

    @SuppressWarnings("unchecked")
    private String todayRead() {
        Recorded top = request(BookShelfTopDataContract.View.class, new BookShelfTopDataPresenter(), p -> p.getbookshelftopdata(app(), true,
                SignUtility.GetRequestParams(app(), true, "getbookshelftopdata", null)));
        return ((BaseObjectBean<BookShelfTopDataBean>) top.result).getData().getTodayread();
    }

    @Test
    public void leavingSavesThePlaceAndReopeningResumesThere() {
        open("1003", "星海边境", "第一章 信号");
        click(R.id.read_nextchapter);
        waitFor("第二章 空白星图");
        // Scrolling to 80 in chapter two before closing should save chapter 10032 and position
        // "80", stored as a string, with a date from the last 5 s.
        scroll().scrollTo(0, 80);
        controller.pause().stop().destroy();
        TagBooksInfo saved = TagBooksInfo.GetBookInfoByBookID("1003");
        assertEquals("10032", saved.getLastReadChapterID());
        assertEquals("80", saved.getLastReadPostion());
        assertTrue(System.currentTimeMillis() - saved.getLastReadDate().getTime() < 5000);
        open("1003", "星海边境", "第二章 空白星图");
        // Reopening restores the saved scroll position.
        assertEquals(80, scroll().getScrollY());
    }

    @Test
    public void freeReadingWindowAfterLoginLoadsChaptersById() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ThirdLoginMessage message = new ThirdLoginMessage();
        message.eventcode = 1001;
        message.opensite = "hms";
        message.unionid = "read-free-" + System.nanoTime();
        message.nickname = "reader";
        message.headimg = "";
        message.sex = "1";
        // Posting the third-party login message makes the open login screen sign in. The test then
        // waits until a free-reading end time is set.
        EventBus.getDefault().post(message);
        waitUntil(() -> app().getChangDuEndTime() > 0);
        long left = app().getChangDuEndTime() - System.currentTimeMillis();
        // The end time is about 30 minutes ahead, 1,800,000 ms, allowing up to 10 s already
        // elapsed.
        assertTrue(left > 1790_000 && left <= 1800_000);
        UserInfo stale = app().GetUserInfo(login);
        // A bad password is stored for the user. Inside the free window, chapters still load by
        // id.
        stale.setUserPass("stale");
        app().SetUserInfo(stale);
        open("1001", "青云山下", "第一章 山门");
        click(R.id.read_nextchapter);
        waitFor("第二章 挑水");
        // Ending the window makes the next load fail with a toast and keeps chapter two.
        app().setChangDuEndTime(0);
        click(R.id.read_nextchapter);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("第二章 挑水", text(R.id.read_chaptername));
    }

    @Test
    public void timerBarsStayHiddenWhileTheirPartsWork() {
        // Values stored before opening are given to the bars, while the container stays hidden.
        LocalData.getInstance(app()).setProgress1(300);
        LocalData.getInstance(app()).setProgress2(120);
        open("1001", "青云山下", "第一章 山门");
        assertEquals(View.GONE, read.findViewById(R.id.read_progresscontainer).getVisibility());
        CustomProgress bar1 = read.findViewById(R.id.progress_1);
        assertEquals(300, bar1.getProgress());
        assertEquals(120, ((CustomProgress) read.findViewById(R.id.progress_2)).getProgress());
        int gold = read.getColor(R.color.color_fec72e), ring = read.getColor(R.color.color_f7e848);
        // progress_1 draws two gold discs and then the ring arc. progress_3 has no progress, so it
        // draws only its two discs and no arc.
        assertEquals(Arrays.asList(gold, gold, ring), drawnColours(R.id.progress_1));
        assertEquals(Arrays.asList(read.getColor(R.color.color_e7e7e7), read.getColor(R.color.color_d0d0ce)), drawnColours(R.id.progress_3));
        controller.pause().stop().destroy();
        // Closing the screen leaves the stored values unchanged.
        assertEquals(300, LocalData.getInstance(app()).getProgress1());
        assertEquals(120, LocalData.getInstance(app()).getProgress2());
        assertEquals(0, LocalData.getInstance(app()).getProgress3());
        // 12.5 s ago counts as 12 whole seconds.
        assertEquals(12, DateUtility.calLastedTime(new Date(System.currentTimeMillis() - 12_500)));
    }

    /**
     * Draws the view onto a recording Canvas that keeps the paint colour of every drawCircle and
     * drawArc call, in order. Other drawing calls are not recorded.
     */
    private List<Integer> drawnColours(int id) {
        List<Integer> colours = new ArrayList<>();
        read.findViewById(id).draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                colours.add(paint.getColor());
            }

            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
                colours.add(paint.getColor());
            }
        });
        return colours;
    }
}
