/*
 * Robolectric tests for CommandHelper, which turns an operation name and a parameter into a screen
 * to open. Each test builds a helper on a plain Activity. It then checks the result either as the
 * class of the next started activity, through started(), or as the URL of the web screen, through
 * page(). startServer runs before every test, and some page URLs are later fetched with
 * NetUtility.request_get, so those checks depend on a server answering at the app's base URL.
 */
package com.ralbezo.core.base;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.ralbezo.core.booklib.activity.ZhuLiActivity;
import com.ralbezo.core.booklib.activity.read.ChapterListStyle1Activity;
import com.ralbezo.core.booklib.activity.read.ChapterTurnActivity;
import com.ralbezo.core.booklib.activity.read.ReadActivity;
import com.ralbezo.core.booklib.activity.read.ReadSettingsActivity;
import com.ralbezo.core.booklib.activity.user.UserLoginActivity;
import com.ralbezo.core.booklib.bean.BindInviteCodeInfo;
import com.ralbezo.core.booklib.bean.BookShelfTopRecom;
import com.ralbezo.core.booklib.bean.ReportActionInfo;
import com.ralbezo.core.booklib.bean.TagBooksInfo;
import com.ralbezo.core.booklib.bean.book.BookChapterList;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ralbezo.core.support.TestSupport.app;
import static com.ralbezo.core.support.TestSupport.signIn;
import static com.ralbezo.core.support.TestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommandHelperTest {
    private Activity activity;
    private CommandHelper helper;

    @Before
    public void setUp() {
        startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The second constructor argument is null in every test here.
        helper = new CommandHelper(activity, null);
    }

    /**
     * Builds one recommendation entry. Its text becomes "书 " plus the parameter, which the
     * openbook test later expects as the saved book title.
     */
    private static BookShelfTopRecom recom(String op, String para) {
        BookShelfTopRecom recom = new BookShelfTopRecom();
        recom.setRecomOp(op);
        recom.setOpPara(para);
        recom.setRecomText("书 " + para);
        return recom;
    }

    /**
     * Each call consumes one queued start, so a second call without a new start returns null. The
     * tests use that null to show that nothing was opened.
     */
    private String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Checks the URL's prefix, including the trailing "&" of the method. That "&" makes
     * "method=invite&" reject a URL for "method=inviterecord&". The URL is returned so a caller
     * can fetch the page.
     */
    private String page(String method) {
        String url = Ui.webUrl(activity);
        assertTrue(url, url.startsWith(app().GetBaseUrl(app(), true) + "page?" + method));
        return url;
    }

    @Test
    public void handleOpOpensTheScreenOfEachOp() {
        // openweb shows the given address as it is, rather than a page built on the base URL.
        helper.HandleOp(recom("openweb", "http://127.0.0.1/x"));
        assertEquals("http://127.0.0.1/x", Ui.webUrl(activity));
        helper.HandleOp(recom("zhuli", ""));
        assertEquals(ZhuLiActivity.class.getName(), started());
        helper.HandleOp(recom("login", ""));
        assertEquals(UserLoginActivity.class.getName(), started());
        // Every op in this list maps to a base-URL page whose method parameter has the same name
        // as the op.
        for (String op : new String[]{"aboutus", "goldexchange", "kefu", "invite", "setting", "inviterecord", "userupdate", "fuli"}) {
            helper.HandleOp(recom(op, ""));
            page("method=" + op + "&");
        }
        helper.HandleOp(recom("tag", "仙侠"));
        // The tag appears URL-encoded as UTF-8 and placed before method in the query. Fetching
        // that page shows that the server reads the tag back.
        assertTrue(NetUtility.request_get(page("tag=%E4%BB%99%E4%BE%A0&method=tag&")).contains("标签：仙侠"));
        // An op the helper does not know starts no activity.
        helper.HandleOp(recom("unknown", "x"));
        assertNull(started());
    }

    @Test
    public void openbookSavesANewBookAndKeepsAKnownOne() {
        // The first open of an unknown book saves it, using the recommendation text as the title,
        // and hands it to the app as the book to open.
        helper.HandleOp(recom("openbook", "1001"));
        assertEquals(ReadActivity.class.getName(), started());
        assertEquals("书 1001", app().getToopenbookinfo().getBookTitle());
        TagBooksInfo saved = TagBooksInfo.GetBookInfoByBookID("1001");
        assertEquals("书 1001", saved.getBookTitle());
        // After a last-read chapter is stored for this book, a second openbook must use the stored
        // record rather than a fresh one, so "7" survives.
        saved.setLastReadChapterID("7");
        saved.Update(saved);
        helper.HandleOp(recom("openbook", "1001"));
        assertEquals("7", app().getToopenbookinfo().getLastReadChapterID());
    }

    @Test
    public void checkLoginOpensTheLoginScreenForAGuest() {
        // A guest gets false and is also sent to the login screen.
        assertFalse(helper.CheckLogin());
        assertEquals(UserLoginActivity.class.getName(), started());
        signIn("helper-check");
        // Once signed in, CheckLogin returns true and opens nothing.
        assertTrue(helper.CheckLogin());
        assertNull(started());
    }

    @Test
    public void toDestinationsOpenTheirScreens() {
        signIn("helper-to");
        helper.ToUserUpdateActivity();
        page("method=userupdate&");
        helper.ToAboutUsActivity();
        page("method=aboutus&");
        helper.ToGoldExchangeActivity();
        page("method=goldexchange&");
        helper.ToKeFuActivity();
        page("method=kefu&");
        helper.ToInviteActivity();
        page("method=invite&");
        helper.ToSettingActivity();
        page("method=setting&");
        helper.ToInviteRecordActivity();
        page("method=inviterecord&");
        helper.ToFuLiActivity();
        page("method=fuli&");
        // Gson's fromJson accepts the lenient single-quoted form. An empty referer code still
        // appears in the query as "referercode=".
        helper.ToInviteCodeBindActivity(new Gson().fromJson("{invitecode:'AB2',referercode:''}", BindInviteCodeInfo.class));
        page("invitecode=AB2&referercode=&method=invitecodebind&");
        // The reward page echoes daibi in a table cell, which shows that the parameter reached the
        // server.
        helper.ToRewardActivity(new Gson().fromJson("{daibi:'60',userdaili:'50'}", ReportActionInfo.class));
        assertTrue(NetUtility.request_get(page("daibi=60&userdaili=50&method=reward&")).contains("<td>daibi</td><td>60</td>"));
        helper.ToReadSettingsActivity();
        assertEquals(ReadSettingsActivity.class.getName(), started());
        helper.ToChapterTurnActivity();
        assertEquals(ChapterTurnActivity.class.getName(), started());
        // The chapter id given to the helper travels as the "chapterid" extra of the chapter list
        // screen.
        helper.ToChapterListStyle1Activity(new TagBooksInfo(), new BookChapterList(), "5");
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChapterListStyle1Activity.class.getName(), list.getComponent().getClassName());
        assertEquals("5", list.getStringExtra("chapterid"));
    }
}
