/*
 * Helpers shared by the presenter tests: they build signed parameters and fresh user ids, check
 * what a Recorded presenter call gave back, and set up invite and reading state on the server.
 * answer is the common check under ok and refused. The invite and video helpers run their
 * presenters as whichever user is signed in last.
 */
package com.ralbezo.core.booklib.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralbezo.core.booklib.bean.UserInfo;
import com.ralbezo.core.booklib.contract.BindInviteCodeInfoContract;
import com.ralbezo.core.booklib.contract.GetUserUpdateInfoContract;
import com.ralbezo.core.booklib.contract.ReportActionContract;
import com.ralbezo.core.booklib.contract.UserBindInviteCodeContract;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.SignUtility;
import com.ralbezo.core.support.TestSupport.Recorded;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.ralbezo.core.support.TestSupport.app;
import static com.ralbezo.core.support.TestSupport.request;
import static com.ralbezo.core.support.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Signed params as the screens build them, answer checks and user set-ups shared by the presenter tests. */
final class Calls {
    /**
     * The login flag decides whether the signed-in user's data goes into the signature.
     */
    static String p(boolean login, String method, String params) {
        return SignUtility.GetRequestParams(app(), login, method, params);
    }

    /**
     * The nanoTime suffix makes each id new, so every test gets a user with no history.
     */
    static String uid(String prefix) {
        return prefix + System.nanoTime();
    }

    /**
     * Rethrows a recorded error and requires exactly one showLoading followed by one hideLoading.
     * The result is then turned into a Gson JSON object.
     */
    static JsonObject answer(Recorded r) {
        if (r.error != null) throw new AssertionError(r.error);
        assertEquals(Arrays.asList("showLoading", "hideLoading"), r.loading);
        return new Gson().toJsonTree(r.result).getAsJsonObject();
    }

    /** Asserts code 0 and returns the data as JSON. */
    static String ok(Recorded r) {
        JsonObject a = answer(r);
        // The failure message carries the whole answer.
        assertEquals(a.toString(), 0, a.get("code").getAsInt());
        return a.get("data").toString();
    }

    /**
     * Checks a refusal's code and message, e.g. 3001 with its text.
     */
    static void refused(Recorded r, int code, String message) {
        JsonObject a = answer(r);
        assertEquals(code, a.get("code").getAsInt());
        assertEquals(message, a.get("message").getAsString());
    }

    /** Each part (with ' for ") is in the JSON. */
    static void has(String json, String... parts) {
        // Single quotes become double quotes before the search, e.g. 'daibi':'50' is looked for as
        // "daibi":"50".
        for (String s : parts) assertTrue(s + " in " + json, json.contains(s.replace('\'', '"')));
    }

    static void lacks(String json, String part) {
        assertFalse(part + " in " + json, json.contains(part.replace('\'', '"')));
    }

    /**
     * Finds the first string value of that name and fails if there is none. A value holding a
     * double quote would not match.
     */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(json);
        assertTrue(name + " in " + json, m.find());
        return m.group(1);
    }

    /**
     * Returns the invite code of whoever is signed in.
     */
    static String inviteCode() {
        return field(ok(request(BindInviteCodeInfoContract.View.class, new BindInviteCodeInfoPresenter(),
                x -> x.getbindinvitecodeinfo(app(), true, p(true, "getbindinvitecodeinfo", null)))), "invitecode");
    }

    static String bind(String code) {
        return ok(request(UserBindInviteCodeContract.View.class, new UserBindInviteCodePresenter(),
                x -> x.userbindinvitecode(app(), true, p(true, "userbindinvitecode", "invitecode=" + code))));
    }

    /** A new user whose invite code the given friends bind; the inviter is signed in again at the end. */
    static UserInfo inviter(String... friends) {
        String openid = uid("inviter");
        signIn(openid);
        String code = inviteCode();
        // Each bind runs in its friend's session, which is why the inviter has to sign in again at
        // the end.
        for (String f : friends) {
            signIn(f);
            bind(code);
        }
        return signIn(openid);
    }

    static String userInfo() {
        return ok(request(GetUserUpdateInfoContract.View.class, new GetUserUpdateInfoPresenter(),
                x -> x.getuserupdateinfo(app(), true, p(true, "getuserupdateinfo", null))));
    }

    /** The rewarded video's report, as the user centre sends it. */
    static String video() {
        return ok(request(ReportActionContract.View.class, new ReportActionPresenter(),
                x -> x.reportaction(app(), true, p(true, "reportaction", "actiontype=3"))));
    }

    /**
     * Reports a chapter as read through a plain GET on the "book" URL, without a presenter. The
     * reply is ignored.
     */
    static void read(String bookid, String chapterid) {
        NetUtility.request_get(LeDuUtility.getcommonRequestUrl(app(), "book", true,
                p(true, "userreportreadchapter", "bookid=" + bookid + "&chapterid=" + chapterid)));
    }
}
