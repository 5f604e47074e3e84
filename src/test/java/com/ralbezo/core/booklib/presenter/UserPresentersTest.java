/*
 * Exercises the user-facing presenters against the local server: phone codes and login,
 * auto-login, profile, feedback, user centre, invite codes and records, official-account tasks,
 * splash, floating ads and ad-click counting. Each call goes through request, which waits on the
 * main looper for the view callback. Most tests first make a user current with signIn under a
 * unique openid, so runs don't share accounts. Because signIn uses the openid as the nickname, the
 * tests can expect the openid back in the server's texts.
 */
package com.ralbezo.core.booklib.presenter;

import com.ralbezo.core.booklib.bean.BaseObjectBean;
import com.ralbezo.core.booklib.bean.UserLoginBean;
import com.ralbezo.core.booklib.contract.BindInviteCodeInfoContract;
import com.ralbezo.core.booklib.contract.GzhSubScribeInfoContract;
import com.ralbezo.core.booklib.contract.InviteIndexContract;
import com.ralbezo.core.booklib.contract.PhoneVerifyCodeContract;
import com.ralbezo.core.booklib.contract.RefererUserGiftLogContract;
import com.ralbezo.core.booklib.contract.RefererUserLogContract;
import com.ralbezo.core.booklib.contract.ReportAdClickContract;
import com.ralbezo.core.booklib.contract.RightFloatDataContract;
import com.ralbezo.core.booklib.contract.SplashContract;
import com.ralbezo.core.booklib.contract.UserAutoLoginContract;
import com.ralbezo.core.booklib.contract.UserCenterDataContract;
import com.ralbezo.core.booklib.contract.UserFeedBackContract;
import com.ralbezo.core.booklib.contract.UserGzhTaskContract;
import com.ralbezo.core.booklib.contract.UserInviteRecordContract;
import com.ralbezo.core.booklib.contract.UserLoginContract;
import com.ralbezo.core.booklib.contract.UserUpdateInfoContract;
import com.ralbezo.core.support.TestSupport.Recorded;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ralbezo.core.booklib.presenter.Calls.*;
import static com.ralbezo.core.support.TestSupport.app;
import static com.ralbezo.core.support.TestSupport.request;
import static com.ralbezo.core.support.TestSupport.signIn;
import static com.ralbezo.core.support.TestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserPresentersTest {
    /**
     * Builds an 11-digit number from "13" and nine zero-padded digits of the clock. For example, a
     * nanoTime ending in 123456789 gives 13123456789. JUnit makes a new instance for each test, so
     * each test gets its own number.
     */
    private final String phone = String.format("13%09d", System.nanoTime() % 1000000000L);

    @Before
    public void setUp() {
        startServer();
    }

    private String verifyCode() {
        // Quotes are stripped so that the phone-login test can send the code back as it stands and
        // phoneVerifyCodeIsIssued can match it against six digits.
        return ok(request(PhoneVerifyCodeContract.View.class, new PhoneVeriftCodePresenter(), x -> x.getphoneverifycode(app(), true,
                p(true, "getphoneverifycode", "phone=" + phone)))).replace("\"", "");
    }

    @SuppressWarnings("unchecked")
    private UserLoginBean autoLogin(String openid) {
        // Unlike signIn, this sends no userpass, quicklogin or device fields and leaves the
        // current user unchanged, so two calls in a row both reach the server as the same fresh
        // request.
        Recorded r = request(UserAutoLoginContract.View.class, new UserAutoLoginPresenter(), x -> x.userautologin(app(), true,
                p(true, "userautologin", "opensite=hms&openid=" + openid + "&nickname=" + openid + "&headimg=&sex=1")));
        ok(r);
        // The cast relies on request storing the single argument of the success callback in
        // result.
        return ((BaseObjectBean<UserLoginBean>) r.result).getData();
    }

    private String feedback() {
        // The answer grows by one for each stored message, so the test compares two calls rather
        // than a fixed number.
        return ok(request(UserFeedBackContract.View.class, new UserFeedBackPresenter(), x -> x.userfeedback(app(), true,
                p(true, "userfeedback", "content=好看&contact=qq")))).replace("\"", "");
    }

    @Test
    public void phoneVerifyCodeIsIssued() {
        assertTrue(verifyCode().matches("\\d{6}"));
    }

    @Test
    public void phoneLoginWithTheIssuedCode() {
        String code = verifyCode();
        String data = ok(request(UserLoginContract.View.class, new UserLoginPresenter(), x -> x.userlogin(app(), true,
                p(true, "userlogin", "phone=" + phone + "&verifycode=" + code))));
        // The default nickname ends with the last four digits of the phone: for 13123456789,
        // substring(7) gives "6789".
        has(data, "'Phone':'" + phone + "'", "'NickName':'书友" + phone.substring(7) + "'");
    }

    @Test
    public void autoLoginCreatesTheUserOnceAndFindsItAgain() {
        String openid = uid("auto");
        UserLoginBean first = autoLogin(openid), again = autoLogin(openid);
        has(first.getLoginPlusData(), "'newuser':'1'");
        has(again.getLoginPlusData(), "'newuser':'0'");
        assertEquals(first.getUserInfo().getUserID(), again.getUserInfo().getUserID());
        // The same account is found again, but each auto-login hands out a new password.
        assertNotEquals(first.getUserInfo().getUserPass(), again.getUserInfo().getUserPass());
    }

    @Test
    public void userInfoOfTheSignedInUser() {
        String openid = uid("info");
        signIn(openid);
        // A fresh account starts with zero gold.
        has(userInfo(), "'NickName':'" + openid + "'", "'daibi':'0'");
    }

    @Test
    public void userInfoUpdateIsSaved() {
        signIn(uid("update"));
        String name = uid("name");
        // The new nickname must appear both in the update's own answer and in a later read of the
        // user info.
        has(ok(request(UserUpdateInfoContract.View.class, new UserUpdateInfoPresenter(), x -> x.userupdateinfo(app(), true,
                p(true, "userupdateinfo", "nickname=" + name + "&headimg=&sex=2")))), "'NickName':'" + name + "'");
        has(userInfo(), "'NickName':'" + name + "'");
    }

    @Test
    public void feedbackIsStored() {
        signIn(uid("feedback"));
        int before = Integer.parseInt(feedback());
        assertEquals(before + 1, Integer.parseInt(feedback()));
    }

    @Test
    public void userCentreShowsTheGold() {
        signIn(uid("centre"));
        // After video(), the user centre is expected to show 50 in its first data block.
        video();
        String data = ok(request(UserCenterDataContract.View.class, new UserCenterDataPresenter(), x -> x.getusercenterdata(app(), true,
                p(true, "commonpage", "listtype=v5.getusercenterdata&cache=false"))));
        has(data, "'data1':{'datavalue':'50'", "'RecomOp':'fuli'");
    }

    @Test
    public void bindInviteCodeInfoNamesTheBoundCode() {
        signIn(uid("owner"));
        // The code is read while the owner is current. The binder's signIn then replaces the owner
        // before bind runs.
        String code = inviteCode();
        signIn(uid("binder"));
        bind(code);
        has(ok(request(BindInviteCodeInfoContract.View.class, new BindInviteCodeInfoPresenter(), x -> x.getbindinvitecodeinfo(app(), true,
                p(true, "getbindinvitecodeinfo", null)))), "'referercode':'" + code + "'");
    }

    @Test
    public void bindInviteCodeRewardsTheFriend() {
        String owner = uid("owner");
        signIn(owner);
        String code = inviteCode();
        signIn(uid("friend"));
        // The reward text names the owner by the openid, because signIn sends it as the nickname.
        has(bind(code), "'daibi':'500'", "你和" + owner + "各得500金币");
    }

    @Test
    public void inviteRecordListsTheFriend() {
        String friend = uid("friend");
        inviter(friend);
        // This presenter's method is named getusergzhtask, but the parameters ask the server for
        // getinviterecord.
        has(ok(request(UserInviteRecordContract.View.class, new UseInviteRecordPresenter(), x -> x.getusergzhtask(app(), true,
                p(true, "getinviterecord", null)))), "'nickname':'" + friend + "'", "获得500金币");
    }

    @Test
    public void refererUserLogCountsTheFriend() {
        String friend = uid("friend");
        inviter(friend);
        has(ok(request(RefererUserLogContract.View.class, new RefererUserLogPresenter(), x -> x.getrefereruserlog(app(), true,
                p(true, "getrefereruserlog", null)))), "'usercnt':'1'", "'totalreward':'500'", "'nickname':'" + friend + "'");
    }

    @Test
    public void refererGiftLogNamesTheFriend() {
        String friend = uid("friend");
        inviter(friend);
        has(ok(request(RefererUserGiftLogContract.View.class, new RefererUserGiftLogPresenter(), x -> x.getrefererusergiftlog(app(), true,
                p(true, "getrefererusergiftlog", null)))), "邀请" + friend + "成功", "'giftnum':'500'");
    }

    @Test
    public void inviteIndexCountsTheFriend() {
        inviter(uid("friend"));
        // The code is read after inviter returns, and the index must show that same code, one
        // invite and a share link ending with it.
        String code = inviteCode();
        has(ok(request(InviteIndexContract.View.class, new InviteIndexPresenter(), x -> x.getinviteindex(app(), true,
                p(true, "getinviteindex", null)))), "'usercode':'" + code + "'", "'invitecnt':'1'", "share/" + code);
    }

    @Test
    public void gzhSubscribeInfoCarriesTheUsersQrCode() {
        signIn(uid("zhuli"));
        String code = inviteCode();
        // For a user with no helpers, the QR image file is named after the user's invite code and
        // the count reads zero.
        has(ok(request(GzhSubScribeInfoContract.View.class, new GzhSubScribeInfoPresenter(), x -> x.getgzhsubscribeinfo(app(), true,
                p(true, "getgzhsubscribeinfo", "dataversion=2")))), "qrcode-" + code + ".png", "已有0位好友助力");
    }

    @Test
    public void gzhTaskListsTheAccounts() {
        signIn(uid("gzh"));
        has(ok(request(UserGzhTaskContract.View.class, new UserGzhTaskPresenter(), x -> x.getusergzhtask(app(), true,
                p(true, "getusergzhtask", null)))), "'gzhname':'多多阅读服务号'", "img/gzh-banner.png");
    }

    @Test
    public void splashInfoOpensItsBook() {
        // The image URL is expected under the base_url string resource itself, not under the
        // application's GetBaseUrl.
        has(ok(request(SplashContract.View.class, new SplashPresenter(), x -> x.getsplashinfo(app(), false,
                p(false, "getsplashinfo", null)))), app().getString(com.zalmelio.free.R.string.base_url) + "img/splash.png", "'RecomText':'青云山下'");
    }

    @Test
    public void rightFloatDataLeavesOutTheLoginAdForAUser() {
        signIn(uid("float"));
        String data = ok(request(RightFloatDataContract.View.class, new RightFloatDataPresenter(), x -> x.getrightfloatdata(app(), true,
                p(true, "getrightfloatdata", null))));
        // The signed-in user must get the F1 entry but not F2.
        has(data, "'adno':'F1'");
        lacks(data, "'adno':'F2'");
    }

    @Test
    public void adClicksAreCounted() {
        // A unique adno makes the server's count start from nothing, so the two reports must
        // answer "1" and then "2", with quotes.
        String adno = uid("ad");
        for (String n : new String[]{"1", "2"})
            assertEquals("\"" + n + "\"", ok(request(ReportAdClickContract.View.class, new ReportAdClickPresenter(), x -> x.reportadclick(app(), false,
                    p(false, "reportadclick", "adno=" + adno)))));
    }
}
