/*
 * Checks the gold, money, sign-in and withdrawal presenters against the local test server, each
 * test as a newly signed-in user with no balance. Gold comes from video rewards or invited friends
 * and turns into money at the rate of 10000 gold per yuan. withdraw chains invites, exchange, bank
 * binding and the withdrawal in the order the server needs.
 */
package com.ralbezo.core.booklib.presenter;

import com.ralbezo.core.booklib.contract.CapitalMoneyLogContract;
import com.ralbezo.core.booklib.contract.CapitalMoneyWithDrawCodeResultContract;
import com.ralbezo.core.booklib.contract.CapitalMoneyWithDrawDataContract;
import com.ralbezo.core.booklib.contract.CapitalMoneyWithDrawInfoContract;
import com.ralbezo.core.booklib.contract.DaiBiLogContract;
import com.ralbezo.core.booklib.contract.DaiBiMoneyExchangeInfoContract;
import com.ralbezo.core.booklib.contract.FuLiIndexContract;
import com.ralbezo.core.booklib.contract.SigninContract;
import com.ralbezo.core.booklib.contract.UserBindBankInfoContract;
import com.ralbezo.core.booklib.contract.UserDaiBiExchangeContract;
import com.ralbezo.core.booklib.contract.UserJackPotInfoContract;
import com.ralbezo.core.booklib.contract.UserQianDaoResultContract;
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

@RunWith(RobolectricTestRunner.class)
public class MoneyPresentersTest {
    @Before
    public void setUp() {
        startServer();
        // A new user per test keeps gold, money and sign-in days at zero.
        signIn(uid("money"));
    }

    /**
     * Returns the raw record instead of ok so a refused sign-in can be checked.
     */
    private Recorded signToday() {
        return request(UserQianDaoResultContract.View.class, new UserQianDaoResultPresenter(), x -> x.getuserqiandaoresult(app(), true,
                p(true, "getuserqiandaoresult", null)));
    }

    private String exchange(int gold) {
        return ok(request(UserDaiBiExchangeContract.View.class, new UserDaiBiExchangePresenter(), x -> x.userdaibiexchange(app(), true,
                p(true, "userdaibiexchange", "daibi=" + gold))));
    }

    private String bindBank(String account) {
        return ok(request(UserBindBankInfoContract.View.class, new UserBindBankInfoPresenter(), x -> x.userbindbankinfo(app(), true,
                p(true, "userbindbankinfo", "account=" + account + "&realname=王小明"))));
    }

    private String withdrawInfo() {
        return ok(request(CapitalMoneyWithDrawInfoContract.View.class, new CapitalMoneyWithDrawInfoPresenter(), x -> x.getcapitalmoneywithdrawinfo(app(), true,
                p(true, "getcapitalmoneywithdrawinfo", null))));
    }

    /** Six friends' invite rewards (3000 gold) become 0.30 yuan, which is withdrawn to the account. */
    private String withdraw(String account) {
        // 3000 gold at 10000 per yuan gives 3000 / 10000 = 0.30 yuan, the new-user amount offered.
        String[] friends = new String[6];
        for (int i = 0; i < friends.length; i++) friends[i] = uid("rich" + i);
        inviter(friends);
        exchange(3000);
        // Binding the account comes before the withdrawal.
        bindBank(account);
        return ok(request(CapitalMoneyWithDrawDataContract.View.class, new CapitalMoneyWithDrawDataPresenter(), x -> x.getcapitalmoneywithdrawdata(app(), true,
                p(true, "getcapitalmoneywithdrawdata", "withdrawmoney=0.30"))));
    }

    @Test
    public void videoRewardIsPaid() {
        // One video pays 50 gold and a commission of 50.
        has(video(), "'daibi':'50'", "'userdaili':'50'");
    }

    @Test
    public void qiandaoPaysOnceADay() {
        has(ok(signToday()), "'daibi':'10'");
        // A second sign-in the same day is refused with code 3001.
        refused(signToday(), 3001, "今天已经签到过了");
    }

    @Test
    public void qiandaoDataShowsTodaysSignIn() {
        ok(signToday());
        // After one sign-in there is one day signed, today is marked, and tomorrow's gift is 20.
        has(ok(request(SigninContract.View.class, new SigninPresenter(), x -> x.getuserqiandaodata(app(), true))),
                "'signdays':'1'", "'todaysign':'1'", "'tomorrowgift':'20'");
    }

    @Test
    public void jackpotCountsTodaysSignIn() {
        ok(signToday());
        has(ok(request(UserJackPotInfoContract.View.class, new UserJackPotInfoPresenter(), x -> x.getuserjackpotinfo(app(), true,
                p(true, "getuserjackpotinfo", null)))), "'todaysign':'1'", "'signdays':'1'", "'prize':'10金币'");
    }

    @Test
    public void fuliIndexShowsGoldAndInviteCode() {
        video();
        String code = inviteCode();
        // The welfare page shows the 50 gold from the video and this user's own invite code.
        has(ok(request(FuLiIndexContract.View.class, new FuLiIndexPresenter(), x -> x.getfuliindex(app(), true,
                p(true, "getfuliindex", null)))), "'jinbi':'50'", "'invitecode':'" + code + "'");
    }

    @Test
    public void daibiLogListsTheIncome() {
        video();
        has(ok(request(DaiBiLogContract.View.class, new DaiBiLogPresenter(), x -> x.getdaibilog(app(), true,
                p(true, "getdaibilog", "changetype=1")))), "'changedaibi':'+50'", "观看视频奖励");
    }

    @Test
    public void daibiExchangeInfoShowsGoldAndRate() {
        video();
        has(ok(request(DaiBiMoneyExchangeInfoContract.View.class, new DaiBiMoneyExchangeInfoPresenter(), x -> x.getdaibimoneyexchangeinfo(app(), true,
                p(true, "getdaibimoneyexchangeinfo", null)))), "'restmoney':'0.00'", "'daibi':'50'", "'changerate':'10000'");
    }

    @Test
    public void exchangeTurnsGoldIntoMoney() {
        video();
        video();
        // Two videos give 100 gold, which at 10000 per yuan is 0.01 yuan, leaving 0 gold.
        has(exchange(100), "'restmoney':'0.01'", "'daibi':'0'");
    }

    @Test
    public void capitalMoneyLogListsTheExchange() {
        video();
        video();
        exchange(100);
        has(ok(request(CapitalMoneyLogContract.View.class, new CaitalMoneyLogPresenter(), x -> x.getcapitalmoneylog(app(), true,
                p(true, "getcapitalmoneylog", null)))), "'changemoney':'+0.01'", "金币兑换");
    }

    @Test
    public void withdrawInfoOffersTheNewUserAmount() {
        // A user who has never withdrawn is offered 0.30 as a new user.
        has(withdrawInfo(), "'restmoney':'0.00'", "'isnewflag':'1','withdrawmoney':'0.30'");
    }

    @Test
    public void bankInfoIsBound() {
        String account = uid("alipay");
        // The answer's data is the bound account as a JSON string.
        assertEquals("\"" + account + "\"", bindBank(account));
    }

    @Test
    public void withdrawTakesTheMoney() {
        String account = uid("alipay");
        has(withdraw(account), "'withdrawresult':'0'", "'account':'" + account + "'", "0.30元");
        String info = withdrawInfo();
        has(info, "'restmoney':'0.00'");
        // Once the withdrawal is made, the balance is back to 0.00 and the new-user offer is gone.
        lacks(info, "'isnewflag':'1'");
    }

    @Test
    public void withdrawCodeResultFindsTheRequest() {
        // Takes the request id from the code URL, the "W" followed by digits after "withdraw-".
        // The result page then names that id and reports it under review.
        String id = field(withdraw(uid("alipay")), "withdrawcodeurl").replaceAll(".*withdraw-(W\\d+).*", "$1");
        has(ok(request(CapitalMoneyWithDrawCodeResultContract.View.class, new CapitalMoneyWithDrawCodeResultPresenter(),
                x -> x.getcapitalmoneywithdrawcoderesult(app(), true, p(true, "getcapitalmoneywithdrawcoderesult", "withdrawid=" + id)))),
                "单号 " + id, "正在审核");
    }
}
