/*
 * Turns server recoms and menu taps into screen starts. HandleOp dispatches on the op string.
 * Native screens open by intent, and every other destination is a server page: OpenPage signs the
 * page name and extra query, builds the URL and shows it in DiscoverWebActivity. The helper starts
 * every screen from the caller's activity, passes the caller's handler to the ad utility, and
 * reads the user from the shared application and writes the book to open there.
 */
package com.ralbezo.core.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.ralbezo.core.booklib.activity.DiscoverWebActivity;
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
import com.ralbezo.core.booklib.bean.UserInfo;
import com.ralbezo.core.booklib.bean.WebUrlPara;
import com.ralbezo.core.booklib.bean.book.BookChapterList;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.ThirdAdUtility;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the ops that server recoms carry and opens every destination. Destinations outside this
 * part of the app are web pages that the server renders for the signed-in user.
 */
public class CommandHelper {
    /**
     * Ops that open the page of the same name.
     */
    private static final List<String> PAGE_OPS = Arrays.asList("aboutus", "goldexchange", "kefu", "invite", "setting", "inviterecord", "userupdate", "fuli");

    private Activity activity;
    private Handler handler;
    /**
     * Resolved once in the constructor; the cast fails unless the app's Application extends
     * CustumApplication.
     */
    private CustumApplication application;

    public CommandHelper(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.application = (CustumApplication) activity.getApplication();
    }

    /**
     * An unknown op does nothing.
     */
    public void HandleOp(BookShelfTopRecom recom) {
        String op = recom.getRecomOp();
        // Ops are compared without regard to case, so "OpenBook" matches "openbook". A null op
        // fails every equalsIgnoreCase check and is stopped by the null guard below.
        if ("openweb".equalsIgnoreCase(op)) {
            OpenWeb(recom.getOpPara());
        } else if ("openbook".equalsIgnoreCase(op)) {
            OpenBook(recom.getOpPara(), recom.getRecomText());
        } else if ("zhuli".equalsIgnoreCase(op)) {
            activity.startActivity(new Intent(activity, ZhuLiActivity.class));
        } else if ("login".equalsIgnoreCase(op)) {
            activity.startActivity(new Intent(activity, UserLoginActivity.class));
        } else if ("tag".equalsIgnoreCase(op)) {
            ToTagActivity(recom.getOpPara());
        } else if (op != null && PAGE_OPS.contains(op.toLowerCase())) {
            OpenPage(op.toLowerCase(), null);
        }
    }

    /**
     * A new book is saved to the shelf first; a known one keeps its last read chapter and position.
     */
    private void OpenBook(String bookid, String bookname) {
        TagBooksInfo book = TagBooksInfo.GetBookInfoByBookID(bookid);
        // A lookup miss, or a record whose id differs, counts as a new book. The new record
        // carries only the id and title and is saved before the reader opens.
        if (book == null || !bookid.equals(book.getBookID())) {
            book = new TagBooksInfo();
            book.setBookID(bookid);
            book.setBookTitle(bookname);
            book.SaveToDB(book);
        }
        // The reader gets the book through the application; the intent below carries no extras.
        application.setToopenbookinfo(book);
        activity.startActivity(new Intent(activity, ReadActivity.class));
    }

    private void OpenWeb(String url) {
        WebUrlPara para = new WebUrlPara();
        para.setUrl(url);
        Intent intent = new Intent(activity, DiscoverWebActivity.class);
        intent.putExtra("para", para);
        activity.startActivity(intent);
    }

    private void OpenPage(String name, String extra) {
        // The page name and the already encoded extra query are signed together, and the result
        // becomes the params of the common "page" request URL.
        String params = SignUtility.GetRequestParams(activity, true, name, extra);
        OpenWeb(LeDuUtility.getcommonRequestUrl(activity, "page", true, params));
    }

    /**
     * True for a signed-in user; otherwise the login screen opens.
     */
    public boolean CheckLogin() {
        UserInfo user = application.GetUserInfo(activity);
        // A guest has an empty id or "0". Either case opens the login screen and returns false, so
        // a caller should drop its action on false.
        if (StringUtility.isNotNull(user.getUserID()) && !user.getUserID().equalsIgnoreCase("0")) {
            return true;
        }
        activity.startActivity(new Intent(activity, UserLoginActivity.class));
        return false;
    }

    public void ToChapterListStyle1Activity(TagBooksInfo book, BookChapterList list, String selectedChapterId) {
        // ChapterListStyle1Activity reads these extras back under the same three keys.
        Intent intent = new Intent(activity, ChapterListStyle1Activity.class);
        intent.putExtra("book", book);
        intent.putExtra("chapterlist", list);
        intent.putExtra("chapterid", selectedChapterId);
        activity.startActivity(intent);
    }

    public void ToReadSettingsActivity() {
        activity.startActivity(new Intent(activity, ReadSettingsActivity.class));
    }

    public void ToChapterTurnActivity() {
        activity.startActivity(new Intent(activity, ChapterTurnActivity.class));
    }

    /**
     * Plays the rewarded video; its reward reaches this helper's handler as 10000012.
     */
    public void OpenVideo(String readSex) {
        new ThirdAdUtility(activity, handler).ad_video(readSex, false);
    }

    public void ToUserUpdateActivity() {
        OpenPage("userupdate", null);
    }

    public void ToAboutUsActivity() {
        OpenPage("aboutus", null);
    }

    public void ToGoldExchangeActivity() {
        OpenPage("goldexchange", null);
    }

    public void ToKeFuActivity() {
        OpenPage("kefu", null);
    }

    public void ToInviteActivity() {
        OpenPage("invite", null);
    }

    public void ToSettingActivity() {
        OpenPage("setting", null);
    }

    public void ToInviteRecordActivity() {
        OpenPage("inviterecord", null);
    }

    public void ToFuLiActivity() {
        OpenPage("fuli", null);
    }

    public void ToRewardActivity(ReportActionInfo info) {
        // Each value is URL-encoded before the pieces are joined, so an & or = inside a value
        // can't split the query. For example, daibi "5" and userdaili "a b" give
        // daibi=5&userdaili=a+b.
        OpenPage("reward", "daibi=" + encode(info.getDaibi()) + "&userdaili=" + encode(info.getUserdaili()));
    }

    public void ToInviteCodeBindActivity(BindInviteCodeInfo info) {
        OpenPage("invitecodebind", "invitecode=" + encode(info.getInvitecode()) + "&referercode=" + encode(info.getReferercode()));
    }

    public void ToTagActivity(String tag) {
        OpenPage("tag", "tag=" + encode(tag));
    }

    private static String encode(String value) {
        try {
            // A null value becomes an empty parameter, and an encoding failure also gives ""
            // instead of an exception.
            return URLEncoder.encode(value == null ? "" : value, "utf-8");
        } catch (Exception e) {
            return "";
        }
    }
}
