/*
 * Checks the server's protocol refusals through real presenters. Each test sends one presenter
 * call through request, which attaches a recording view and runs the main looper until a success
 * or error callback arrives. The refusals covered are 1001 for an altered parameter string, 1002
 * for a superseded login and 1003 for a guest. One test checks an invite credit, and another
 * checks the connection-error path when the base URL reaches no server.
 */
package com.ralbezo.core.booklib.presenter;


import com.ralbezo.core.booklib.bean.UserInfo;
import com.ralbezo.core.booklib.contract.BookSearchResultContract;
import com.ralbezo.core.booklib.contract.FuLiIndexContract;
import com.ralbezo.core.booklib.contract.GetUserUpdateInfoContract;
import com.ralbezo.core.booklib.contract.NavContract;
import com.ralbezo.core.booklib.contract.SigninContract;
import com.ralbezo.core.support.TestSupport.Recorded;
import com.ralbezo.core.support.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ConnectException;
import java.util.Arrays;

import static com.ralbezo.core.booklib.presenter.Calls.*;
import static com.ralbezo.core.support.TestSupport.app;
import static com.ralbezo.core.support.TestSupport.request;
import static com.ralbezo.core.support.TestSupport.signIn;
import static com.ralbezo.core.support.TestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProtocolRulesTest {
    @Before
    public void setUp() {
        // startServer ignores a bind failure, so calling it before every test reuses a server that
        // is already listening.
        startServer();
    }

    /** A user whose token was replaced by a later sign-in of the same account. */
    private void staleUser() {
        // A second sign-in with the same openid issues a new password, so the first UserInfo is
        // out of date. It is made current only after the second signIn, because signIn itself
        // makes its own user current.
        String openid = uid("stale");
        UserInfo old = signIn(openid);
        signIn(openid);
        app().SetUserInfo(old);
    }

    @Test
    public void tamperedSignIsRefused() {
        // The keyword is swapped after the parameter string is built, so what is sent no longer
        // matches what it was built from.
        String params = p(false, "getbooksearchresult", "keyword=青云").replace("keyword=青云", "keyword=灯火");
        refused(request(BookSearchResultContract.View.class, new BookSearchResultPresenter(), x -> x.getbooksearchresult(app(), false, params)),
                1001, "签名错误");
    }

    @Test
    public void staleTokenInParamsIsRefused() {
        staleUser();
        refused(request(GetUserUpdateInfoContract.View.class, new GetUserUpdateInfoPresenter(), x -> x.getuserupdateinfo(app(), true,
                p(true, "getuserupdateinfo", null))), 1002, "登录已失效，请重新登录");
    }

    @Test
    public void staleTokenInHeadersIsRefused() {
        staleUser();
        refused(request(SigninContract.View.class, new SigninPresenter(), x -> x.getuserqiandaodata(app(), true)), 1002, "登录已失效，请重新登录");
    }

    @Test
    public void guestIsRefusedAnAccountMethod() {
        // Robolectric gives each test a fresh application and nothing here signs in, so the call
        // goes out with no user.
        refused(request(FuLiIndexContract.View.class, new FuLiIndexPresenter(), x -> x.getfuliindex(app(), true,
                p(true, "getfuliindex", null))), 1003, "请先登录");
    }

    @Test
    public void bindingAnInviteCodeCreditsTheInviterToo() {
        inviter(uid("friend"));
        has(userInfo(), "'daibi':'500'");
    }

    @Test
    @Config(application = Ui.NoServerApp.class)
    public void serverDownReachesOnError() {
        // NoServerApp sends every request to port 9 on the loopback address, where nothing
        // answers. request still returns because an onError call also ends its wait, and loading
        // must be shown once and then hidden.
        Recorded r = request(NavContract.View.class, new NavPresenter(), x -> x.getnav(app(), false, p(false, "getnav", null)));
        assertNull(r.result);
        assertTrue(String.valueOf(r.error), r.error instanceof ConnectException);
        assertEquals(Arrays.asList("showLoading", "hideLoading"), r.loading);
    }
}
