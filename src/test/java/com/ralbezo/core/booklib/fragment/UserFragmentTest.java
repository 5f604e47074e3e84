/*
 * Drives the user centre tab of MainActivity under Robolectric against the local test server.
 * Helpers open the activity, wait for the server data to fill the labels, and tap views. Started
 * activities and web pages are read back to check where each entry leads. Sign-in state, reading
 * preference, ad switch, network state and float-button close time are changed through the app
 * object between openings. started consumes the next started activity, so each tap is checked once
 * in order.
 */
package com.ralbezo.core.booklib.fragment;

import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbezo.core.R;
import com.ralbezo.core.base.CommandHelper;
import com.ralbezo.core.booklib.activity.ZhuLiActivity;
import com.ralbezo.core.booklib.activity.read.ReadActivity;
import com.ralbezo.core.booklib.activity.user.UserLoginActivity;
import com.ralbezo.core.booklib.bean.UserInfo;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.support.TestSupport;
import com.ralbezo.core.support.Ui;
import com.zalmelio.free.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.ralbezo.core.support.TestSupport.app;
import static com.ralbezo.core.support.TestSupport.signIn;
import static com.ralbezo.core.support.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private UserFragment fragment;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * The UserFragment is the fragment placed in the main container.
     */
    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        fragment = (UserFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * The "零钱(元)" label only appears once the user centre answer has been shown, so it marks the
     * load as finished.
     */
    private void openLoaded() {
        open();
        waitUntil(() -> text(R.id.dataname2).equals("零钱(元)"));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        Ui.tap(main.findViewById(id));
    }

    private String started() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The first child of the list is the row of category tabs, which fills in later. The method
     * waits until all three are present.
     */
    private RadioButton category(int index) {
        ViewGroup row = (ViewGroup) ((ViewGroup) main.findViewById(R.id.listview)).getChildAt(0);
        waitUntil(() -> row.getChildCount() == 3);
        return row.getChildAt(index).findViewById(R.id.rb_tab);
    }

    /**
     * The selected tab is the one drawn in white text.
     */
    private boolean marked(RadioButton button) {
        return button.getCurrentTextColor() == main.getColor(R.color.white_color);
    }

    /**
     * Sends a down-drag from y 0 to 500 at x 10 through the refresh layout, enough to start a
     * refresh. It asserts that the spinner is running.
     */
    private void pull() {
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
            fragment.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
        }
        assertTrue(fragment.refreshLayout.isRefreshing());
    }

    /**
     * commitNow applies hide or show at once, so the fragment's reaction can be asserted on the
     * next line.
     */
    private void setTabShown(boolean shown) {
        if (shown) {
            main.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        } else {
            main.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        }
    }

    @Test
    public void guestUserCentreLoads() {
        // Reading preference "3" selects the third tab, "出版", before the page opens.
        app().setReadsex("3");
        openLoaded();
        assertEquals("0|0.00|0", text(R.id.datavalue1) + "|" + text(R.id.datavalue2) + "|" + text(R.id.datavalue3));
        assertEquals("金币|零钱(元)|邀请奖励", text(R.id.dataname1) + "|" + text(R.id.dataname2) + "|" + text(R.id.dataname3));
        // A guest gets six slideshow entries, while the signed-in user below gets five.
        assertEquals(6, ((ViewGroup) main.findViewById(R.id.imageflash)).getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageflash_parentview).getVisibility());
        assertEquals("出版", category(2).getText().toString());
        assertTrue(marked(category(2)) && !marked(category(0)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_intro).getVisibility());
        // Gold entries need an account, so a guest is sent to login.
        tap(R.id.user_golds);
        assertEquals(UserLoginActivity.class.getName(), started());
    }

    @Test
    public void signedInUserCentreLoadsAndItsTapsRunTheRecoms() {
        UserInfo user = signIn("uc-signed");
        openLoaded();
        assertEquals(user.getNickName(), text(R.id.user_name));
        assertEquals(View.GONE, main.findViewById(R.id.user_intro).getVisibility());
        ViewGroup banners = main.findViewById(R.id.imageflash);
        assertEquals(5, banners.getChildCount());
        // The first banner opens a book reader.
        Ui.tap(banners.getChildAt(0));
        assertEquals(ReadActivity.class.getName(), started());
        tap(R.id.user_golds);
        assertTrue(Ui.webUrl(main).contains("method=fuli&"));
        tap(R.id.user_moneys);
        assertTrue(Ui.webUrl(main).contains("method=goldexchange&"));
        // Commission and money share the gold-exchange page, and the user_rhzq entry opens the
        // same page as gold.
        tap(R.id.user_yongjin);
        assertTrue(Ui.webUrl(main).contains("method=goldexchange&"));
        tap(R.id.user_rhzq);
        assertTrue(Ui.webUrl(main).contains("method=fuli&"));
        tap(R.id.user_help);
        assertEquals(ZhuLiActivity.class.getName(), started());
    }

    @Test
    public void pullToRefreshReloadsAndEndsTheSpinner() {
        openLoaded();
        ((TextView) main.findViewById(R.id.dataname2)).setText("");
        // The label was blanked first, so seeing it again proves the refresh reloaded the data.
        pull();
        waitUntil(() -> !fragment.refreshLayout.isRefreshing());
        assertEquals("零钱(元)", text(R.id.dataname2));
    }

    @Test
    @Config(application = Ui.NoServerApp.class)
    public void pullToRefreshEndsTheSpinnerOnError() {
        open();
        pull();
        waitUntil(() -> !fragment.refreshLayout.isRefreshing());
    }

    @Test
    public void slideshowHiddenWithoutBannersOrAds() {
        openLoaded();
        // Feeds an answer with an empty banner list straight into the fragment.
        fragment.onSuccessUserCenterData(new Gson().fromJson("{code:0,data:{moneydata:{data1:{},data2:{},data3:{}},bannerdata:[]}}",
                new TypeToken<com.ralbezo.core.booklib.bean.BaseObjectBean<com.ralbezo.core.booklib.bean.UserCenterDataBean>>() {}.getType()));
        assertEquals(View.GONE, main.findViewById(R.id.imageflash_parentview).getVisibility());
        // With ads switched off, a fresh opening also hides the slideshow.
        app().GetThirdAdInfo(app()).setShowad("0");
        openLoaded();
        assertEquals(View.GONE, main.findViewById(R.id.imageflash_parentview).getVisibility());
    }

    @Test
    public void tappingACategoryStoresTheReadingPreference() {
        openLoaded();
        assertTrue(marked(category(0)));
        // Picking the second tab stores preference "2", shows a toast, and flags the discover page
        // for reloading.
        Ui.tap(category(1));
        assertEquals("2", app().GetReadSex(app()));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(true, ReflectionHelpers.getField(app(), "discoverneedrefresh"));
        assertTrue(marked(category(1)) && !marked(category(0)));
    }

    @Test
    public void offlineCategoriesComeFromTheCache() {
        openLoaded();
        // The first opening loads the categories online, after which the network is dropped. The
        // second opening must show them from the cache.
        category(0);
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open();
        assertEquals("男频", category(0).getText().toString());
    }

    @Test
    public void entriesOpenTheirDestinations() {
        openLoaded();
        // Signed out, the profile row leads to login. Signed in, each entry opens its web page.
        tap(R.id.rl_userinfo);
        assertEquals(UserLoginActivity.class.getName(), started());
        UserInfo user = signIn("uc-entries");
        int[] ids = {R.id.rl_userinfo, R.id.user_aboutus, R.id.user_goldexchange, R.id.user_moneywithdrawal, R.id.user_kefu, R.id.user_invite, R.id.user_setting};
        String[] pages = {"userupdate", "aboutus", "goldexchange", "goldexchange", "kefu", "invite", "setting"};
        String url = null;
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            url = Ui.webUrl(main);
            assertTrue(url, url.startsWith(app().GetBaseUrl(app(), true) + "page?method=" + pages[i] + "&"));
        }
        // Fetching the last page proves the signed parameters reach the server as this user.
        assertTrue(NetUtility.request_get(url).contains(user.getNickName() + "（ID " + user.getUserID() + "）"));
    }

    @Test
    public void bindInviteCodeAsksTheServer() {
        openLoaded();
        // Signed out, the server is not asked and the toast "请先登录" asks for login.
        tap(R.id.user_bindinvitecode);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        signIn("uc-bind");
        tap(R.id.user_bindinvitecode);
        // Signed in, the page opens only after the server returns an invite code, with an empty
        // referer code.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(Ui.webUrl(main).matches(".*page\\?invitecode=\\w+&referercode=&method=invitecodebind&.*"));
    }

    @Test
    public void rewardedVideoOpensTheRewardPageOnTheNextShow() {
        // The video command needs HMS Core present.
        TestSupport.installHmsCore();
        signIn("uc-video");
        openLoaded();
        new CommandHelper(main, fragment.callback).OpenVideo("1");
        // Six seconds of looper time let the video play out. The pause and resume then stand for
        // the user returning, which opens the reward page.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(6));
        controller.pause().resume();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(Ui.webUrl(main).contains("page?daibi=50&userdaili=50&method=reward&"));
    }

    @Test
    public void floatButtonShowsRunsClosesAndComesBack() {
        openLoaded();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The float button is the last view added to the content frame. Its first child runs the
        // action and its second child closes it.
        ViewGroup floatView = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        waitUntil(() -> floatView.getVisibility() == View.VISIBLE);
        Ui.tap(floatView.getChildAt(0));
        assertTrue(Ui.webUrl(main).contains("method=fuli&"));
        Ui.tap(floatView.getChildAt(1));
        assertEquals(View.GONE, floatView.getVisibility());
        setTabShown(false);
        setTabShown(true);
        assertEquals(View.GONE, floatView.getVisibility());
        // Moves the close time back by the configured minutes in milliseconds, e.g. 30 minutes is
        // 1,800,000 ms. The next showing then treats the closing as expired.
        app().setDragfloatclosetime(app().getDragfloatclosetime() - app().GetDragfloatMinutes(app()) * 60_000L);
        setTabShown(false);
        setTabShown(true);
        assertEquals(View.VISIBLE, floatView.getVisibility());
        // Hiding the tab hides the float button with it.
        setTabShown(false);
        assertEquals(View.GONE, floatView.getVisibility());
    }
}
