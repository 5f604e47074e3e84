/*
 * Checks the sign-in screen against the test server. Each test taps a sign-in button and feeds the
 * screen a faked result for the picker it started. It then checks the user the app stored, plus
 * toasts, broadcasts and screens started. answer() ties the tap and result steps together.
 * assertNobodySignedIn() checks that a failed or abandoned sign-in leaves user ID "0" and the
 * screen open.
 */
package com.ralbezo.core.booklib.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbezo.core.R;
import com.ralbezo.core.base.CommandHelper;
import com.ralbezo.core.booklib.activity.ZhuLiActivity;
import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserInfo;
import com.ralbezo.core.booklib.bean.UserLoginBean;
import com.ralbezo.core.booklib.contract.UserAutoLoginContract;
import com.ralbezo.core.booklib.presenter.UserAutoLoginPresenter;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.ralbezo.core.booklib.widget.imageview.RoundedImageView;
import com.ralbezo.core.support.Ui;
import com.zalmelio.free.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.ralbezo.core.support.TestSupport.app;
import static com.ralbezo.core.support.TestSupport.request;
import static com.ralbezo.core.support.TestSupport.signIn;
import static com.ralbezo.core.support.TestSupport.startServer;
import static com.ralbezo.core.support.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
    private UserLoginActivity activity;

    @Before
    public void setUp() {
        startServer();
        activity = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
    }

    /**
     * Fakes the Huawei account picker's result data. The display name and avatar are derived from
     * the union id, and the avatar points at the server's base URL.
     */
    private static Intent huaweiAccount(String unionId) {
        return new Intent().putExtra("unionId", unionId).putExtra("displayName", "hw " + unionId)
                .putExtra("avatarUri", app().getString(R.string.base_url) + "img/head-" + unionId + ".png").putExtra("gender", 1);
    }

    /**
     * Taps the button and takes the activity it started for a result. It checks that request's
     * code, then delivers resultCode and result back to the screen.
     */
    private void answer(int button, int requestCode, int resultCode, Intent result) {
        Ui.tap(activity.findViewById(button));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, resultCode, result);
    }

    private void assertNobodySignedIn() {
        // Runs queued main-thread work first, so a late sign-in would already show.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("0", app().GetUserInfo(app()).getUserID());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void huaweiSignInSignsTheUserIn() {
        // Taken before signing in so the free-reading end time can be bounded from below.
        long before = System.currentTimeMillis();
        // The button with id btn_login_google starts its picker with request code 1002, answered
        // here with Huawei account extras.
        answer(R.id.btn_login_google, 1002, Activity.RESULT_OK, huaweiAccount("login-hw1"));
        waitUntil(activity::isFinishing);
        UserInfo user = app().GetUserInfo(app());
        assertEquals("hw login-hw1", user.getNickName());
        // The user JSON stored in the userinfo preferences must contain the password the server
        // returned.
        assertTrue(app().getSharedPreferences("userinfo", 0).getString("userinfo", "").contains(user.getUserPass()));
        assertTrue(app().getUsercenterneedrefresh());
        // Sign-up grants 30 minutes, which is 1 800 000 ms. The upper bound leaves 10 s for the
        // test itself, so an end time 1 800 250 ms after before passes.
        long window = app().getChangDuEndTime() - before;
        assertTrue(window >= 1800_000 && window < 1810_000);
        // A new account toasts the registration message and broadcasts the login-success action.
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(app()).getBroadcastIntents().stream().anyMatch(i -> i.getAction().equals("android.intent.action.userloginsuccess")));
        // Signing in again on the server with the same union id must give the same user ID.
        assertEquals(user.getUserID(), signIn("login-hw1").getUserID());
    }

    @Test
    public void loginRecomRunsInsteadOfClosing() {
        // Calls the presenter callback directly with a parsed server answer whose UserRecom op is
        // zhuli. Instead of finishing, the screen must run that recommendation and start
        // ZhuLiActivity.
        BaseObjectBean<UserLoginBean> answer = new Gson().fromJson("{code:0,message:'ok',data:{UserInfo:{UserID:'7'},"
                + "ChangduSeconds:'60',UserRecom:{RecomOp:'zhuli'}}}", new TypeToken<BaseObjectBean<UserLoginBean>>() {}.getType());
        activity.onSuccessUserAutoLogin(answer);
        assertEquals(ZhuLiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void facebookSignInSignsTheUserIn() {
        Ui.tap(activity.findViewById(R.id.user_facebook_login));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The login request must ask for exactly these two permissions, in this order.
        assertEquals(Arrays.asList("email", "user_posts"), started.intent.getStringArrayListExtra("permissions"));
        String picture = app().getString(R.string.base_url) + "img/fb1.png";
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("user_id", "login-fb1")
                .putExtra("access_token", "t").putExtra("name", "Fb One").putExtra("picture", picture));
        waitUntil(activity::isFinishing);
        assertEquals("Fb One", app().GetUserInfo(app()).getNickName());
        assertEquals(picture, app().GetUserInfo(app()).getHeadImg());
        // Repeats the auto-login with only the open id and empty profile fields, signed the way
        // the app signs requests. The server must resolve it to the same user, so the account is
        // matched by open id.
        String again = SignUtility.GetRequestParams(app(), false, "userautologin", "opensite=facebook&openid=login-fb1&nickname=&headimg=&sex=");
        Object answer = request(UserAutoLoginContract.View.class, new UserAutoLoginPresenter(), p -> p.userautologin(app(), false, again)).result;
        assertEquals(app().GetUserInfo(app()).getUserID(), ((BaseObjectBean<UserLoginBean>) answer).getData().getUserInfo().getUserID());
    }

    @Test
    public void agreementAndPrivacyOpenTheWebScreen() {
        Ui.tap(activity.findViewById(R.id.user_agreement));
        assertEquals(app().GetAppAgreement(app()), Ui.webUrl(activity));
        Ui.tap(activity.findViewById(R.id.user_private));
        assertEquals(app().GetAppPrivate(app()), Ui.webUrl(activity));
    }

    @Test
    public void serverRefusalShowsItsMessage() {
        // An empty user id makes the server refuse the sign-in. Its message must reach the user as
        // a toast, and nobody may be signed in.
        answer(R.id.user_facebook_login, 64206, Activity.RESULT_OK, new Intent().putExtra("user_id", "").putExtra("access_token", "t"));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写账号", ShadowToast.getTextOfLatestToast());
        assertNobodySignedIn();
    }

    @Test
    @Config(application = Ui.NoServerApp.class)
    public void networkErrorShowsItsMessage() {
        // NoServerApp sends requests to an endpoint where nothing answers, so the call fails. The
        // toast must name that endpoint.
        answer(R.id.btn_login_google, 1002, Activity.RESULT_OK, huaweiAccount("login-hw2"));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:9"));
        assertNobodySignedIn();
    }

    @Test
    public void resultWithoutAccountSignsNobodyIn() {
        // A successful result without a unionId must be ignored.
        answer(R.id.btn_login_google, 1002, Activity.RESULT_OK, new Intent().putExtra("displayName", "x"));
        assertNobodySignedIn();
    }

    @Test
    public void cancelledFacebookLoginDoesNothing() {
        // A cancelled result with no data must neither sign anyone in nor show a toast.
        answer(R.id.user_facebook_login, 64206, Activity.RESULT_CANCELED, null);
        assertNobodySignedIn();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userCentreShowsTheSignedInUser() {
        answer(R.id.btn_login_google, 1002, Activity.RESULT_OK, huaweiAccount("login-hw3"));
        waitUntil(activity::isFinishing);
        // A new main screen must show the signed-in user's name and load the head image.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("hw login-hw3", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        RoundedImageView head = main.findViewById(R.id.user_head);
        waitUntil(() -> head.getDrawable() != null);
        // Clearing started intents first makes the null check below apply only to CheckLogin,
        // which must report true without opening the sign-in screen.
        shadowOf(app()).clearNextStartedActivities();
        assertTrue(new CommandHelper(main, null).CheckLogin());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
