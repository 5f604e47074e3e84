// Stand-in for the app's backend, which can't be had: the API methods of the stand-in book
// server. Each answer is computed from the server state and the request; the JSON names equal the
// field names of the app's beans.
package bookserver;

import bookserver.BookServer.Fail;
import bookserver.BookServer.Req;
import bookserver.Store.Book;
import bookserver.Store.Chapter;
import bookserver.Store.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

class Api {
    private final Store store;
    private final Store.Rules rules;
    private final String base;
    private final Map<String, Function<Req, Object>> handlers = new HashMap<>();
    private final Set<String> needUser = new HashSet<>();
    private static final Set<String> LOGIN = new HashSet<>(Arrays.asList("userautologin", "getphoneverifycode", "userlogin"));

    Api(Store store, String base) {
        this.store = store;
        this.rules = store.seed.rules;
        this.base = base;
        register();
    }

    /** Login methods establish the user, so the caller's (possibly stale) token is not checked. */
    boolean isLogin(String method) { return LOGIN.contains(method); }

    boolean takesNoParams(String path) { return path.equals("getuserqiandaodata"); }

    Object call(Req r) {
        String name = r.method.equals("commonpage") ? "commonpage:" + r.get("listtype") : r.method;
        Function<Req, Object> h = handlers.get(name);
        if (h == null) throw new Fail(1000, "未知的接口：" + name.replace(":", " listtype="));
        if (needUser.contains(name) && r.user == null) throw new Fail(1003, "请先登录");
        return h.apply(r);
    }

    private void on(String name, boolean user, Function<Req, Object> h) {
        handlers.put(name, h);
        if (user) needUser.add(name);
    }

    // ---- JSON helpers ----
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String s(long n) { return String.valueOf(n); }

    String url(String rel) {
        if (rel == null || rel.isEmpty() || rel.startsWith("http")) return rel == null ? "" : rel;
        return base + (rel.startsWith("/") ? rel.substring(1) : rel);
    }

    static Map<String, Object> recom(String text, String op, String para) {
        return m("RecomText", text, "RecomOp", op, "OpPara", para);
    }

    /** A seed recom with the book title filled in (openbook) and the URL made absolute (openweb). */
    Map<String, Object> recom(Store.Recom r) {
        String text = r.RecomText, para = r.OpPara;
        Book b = "openbook".equals(r.RecomOp) ? store.book(para) : null;
        if (b != null && text.isEmpty()) text = b.title;
        if ("openweb".equals(r.RecomOp)) para = url(para);
        return recom(text, r.RecomOp, para);
    }

    private Map<String, Object> bookInfo(Book b, String displaytext) {
        return m("bookid", b.bookid, "bookname", b.title, "bookimage", url(b.image), "displaytext", displaytext);
    }

    private String rankText(Book b, String ranktype) {
        Store.Rank rank = store.rank(ranktype);
        String order = rank == null ? "views" : rank.order;
        if (order.equals("newest")) return b.addtime + "上架";
        if (order.equals("words")) return b.words() + "字";
        return b.views + "人在读";
    }

    private List<Object> bookInfos(List<Book> books, String ranktype) {
        List<Object> list = new ArrayList<>();
        for (Book b : books) list.add(bookInfo(b, rankText(b, ranktype)));
        return list;
    }

    /** Books of a category (all books when the id is empty); unknown category -> 2003. */
    private List<Book> booksOf(String categoryid) {
        if (categoryid.isEmpty()) return store.seed.books;
        if (store.category(categoryid) == null) throw new Fail(2003, "分类不存在");
        List<Book> list = new ArrayList<>();
        for (Book b : store.seed.books) if (b.category.equals(categoryid)) list.add(b);
        return list;
    }

    private Book book(Req r) {
        Book b = store.book(r.get("bookid"));
        if (b == null) throw new Fail(2001, "书籍不存在");
        return b;
    }

    private static int chapterIndex(Book b, String chapterid) {
        if (chapterid.isEmpty() || chapterid.equals("0")) return 0;
        for (int i = 0; i < b.chapters.size(); i++) if (b.chapters.get(i).chapterid.equals(chapterid)) return i;
        throw new Fail(2002, "章节不存在");
    }

    private static long number(String value, String what) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new Fail(1004, what + "无效");
        }
    }

    private static String required(Req r, String key, String what) {
        String v = r.get(key);
        if (v.isEmpty()) throw new Fail(1004, "请填写" + what);
        return v;
    }

    static String mask(String name) {
        return name.length() <= 1 ? name + "*" : name.charAt(0) + "**" + (name.length() > 2 ? name.substring(name.length() - 1) : "");
    }

    Map<String, Object> userInfo(User u) {
        return m("UserID", u.id, "UserPass", u.pass, "NickName", u.nickname, "HeadImg", u.headimg, "IsVIP", 0,
                "nickname", u.nickname, "Phone", u.phone, "headimg", u.headimg, "daibi", s(u.gold),
                "readtime", s(store.todayReadMinutes(u)), "adfreedays", "0", "daibirate", s(rules.goldperyuan),
                "todaydaibi", s(store.todayGold(u)));
    }

    private Map<String, Object> login(User u, boolean created) {
        u.pass = store.newToken();
        return m("UserInfo", userInfo(u), "ChangduSeconds", s(rules.freereadseconds), "ChangduURL", url(rules.freereadurl),
                "LoginPlusData", "{\"newuser\":\"" + (created ? 1 : 0) + "\"}");
    }

    List<Object> banners(User u) {
        List<Object> list = new ArrayList<>();
        for (Store.Banner b : store.seed.banners)
            if (u == null || !"login".equals(b.recom.RecomOp)) list.add(m("bannerimg", url(b.bannerimg), "recom", recom(b.recom)));
        return list;
    }

    Map<String, Object> share(User u) {
        return m("sharetitle", store.seed.appname + "邀请你一起读书",
                "sharetext", "填写我的邀请码 " + u.invitecode + "，我们各得" + rules.invitereward + "金币",
                "shareurl", url("share/" + u.invitecode), "shareimg", url("img/share.png"));
    }

    /** ReportActionInfo: daibi = the user's gold now, userdaili = gold earned today. */
    private Map<String, Object> actionInfo(User u, String text, Map<String, Object> next) {
        return m("daibi", s(u.gold), "userdaili", s(store.todayGold(u)),
                "actionlist", Arrays.asList(recom("继续赚金币", "fuli", ""), recom("兑换零钱", "goldexchange", "")),
                "recomaction", m("recomtext", text, "recom", next));
    }

    List<Map<String, Object>> withdrawOptions(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.WithdrawOption o : rules.withdraw)
            if (!o.newonly || u.withdraws.isEmpty())
                list.add(m("isnewflag", o.newonly ? "1" : "0", "withdrawmoney", o.money, "withdrawmode", "alipay"));
        return list;
    }

    long jackpot() {
        long sum = rules.jackpotbase;
        for (User o : store.users.values()) if (store.signedToday(o)) sum += o.lastsigngift;
        return sum;
    }

    long rewardFrom(User u, User invitee) {
        long sum = 0;
        for (Store.GiftLog g : u.giftlog) if (g.otherid.equals(invitee.id)) sum += g.num;
        return sum;
    }

    private static Store.GiftLog gift(User other, String reason, long num) {
        Store.GiftLog g = new Store.GiftLog();
        g.otherid = other.id;
        g.reason = reason;
        g.num = num;
        g.time = Store.now();
        return g;
    }

    private Map<String, Object> exchangeInfo(User u) {
        return m("restmoney", Store.yuan(u.cents), "daibi", s(u.gold), "changerate", s(rules.goldperyuan), "sharelink", share(u));
    }

    private Map<String, Object> withdrawData(Store.Withdraw w, User u, String title, String content) {
        return m("withdrawresult", w.state,
                "confirm", m("confirmtitle", title, "confirmcontent", content, "confirmrecom", recom("查看零钱明细", "goldexchange", "")),
                "withdrawcodeurl", url("img/withdraw-" + w.id + ".png"),
                "alipaybindinfo", m("account", u.alipayaccount, "realname", u.alipayname));
    }

    private void register() {
        // ---- login ----
        on("userautologin", false, r -> {
            String site = required(r, "opensite", "登录方式"), openid = required(r, "openid", "账号");
            User u = store.byOpenId(site, openid);
            boolean created = u == null;
            if (created) {
                u = store.newUser(site, openid);
                u.nickname = r.get("nickname").isEmpty() ? "书友" + u.id : r.get("nickname");
                u.headimg = r.get("headimg").isEmpty() ? url("img/head-" + u.id + ".png") : r.get("headimg");
                if (!r.get("sex").isEmpty()) u.sex = r.get("sex");
            }
            r.message = created ? "注册成功" : "登录成功";
            return login(u, created);
        });
        on("getphoneverifycode", false, r -> {
            String phone = required(r, "phone", "手机号");
            if (!phone.matches("1\\d{10}")) throw new Fail(1004, "手机号格式不正确");
            r.message = "验证码已发送";
            return store.newPhoneCode(phone);   // no SMS here: the code itself is the answer
        });
        on("userlogin", false, r -> {
            String phone = required(r, "phone", "手机号");
            String code = r.get("verifycode").isEmpty() ? r.get("code") : r.get("verifycode");
            if (code.isEmpty() || !code.equals(store.phonecodes.get(phone))) throw new Fail(1005, "验证码错误");
            store.phonecodes.remove(phone);
            User u = store.byOpenId("phone", phone);
            boolean created = u == null;
            if (created) {
                u = store.newUser("phone", phone);
                u.phone = phone;
                u.nickname = "书友" + phone.substring(phone.length() - 4);
                u.headimg = url("img/head-" + u.id + ".png");
            }
            r.message = created ? "注册成功" : "登录成功";
            return login(u, created);
        });

        // ---- user centre ----
        on("commonpage:v5.getusercenterdata", false, r -> {
            User u = r.user;
            Map<String, Object> login = recom("登录", "login", "");
            Map<String, Object> money = m(
                    "data1", m("datavalue", u == null ? "0" : s(u.gold), "dataname", "金币", "recom", u == null ? login : recom("赚金币", "fuli", "")),
                    "data2", m("datavalue", u == null ? "0.00" : Store.yuan(u.cents), "dataname", "零钱(元)", "recom", u == null ? login : recom("提现", "goldexchange", "")),
                    "data3", m("datavalue", u == null ? "0" : s(u.commission), "dataname", "邀请奖励", "recom", u == null ? login : recom("兑换零钱", "goldexchange", "")));
            return m("goldrecom", u == null ? login : recom(store.seed.usercenter.get("gold")),
                    "helprecom", recom(store.seed.usercenter.get("help")), "moneydata", money, "bannerdata", banners(u));
        });
        on("commonpage:v5.getcategory", false, r -> m("category", store.seed.categories));
        on("getnav", false, r -> store.seed.categories);
        on("getuserupdateinfo", true, r -> userInfo(r.user));
        on("userupdateinfo", true, r -> {
            User u = r.user;
            if (!r.get("nickname").isEmpty()) u.nickname = r.get("nickname");
            if (!r.get("headimg").isEmpty()) u.headimg = r.get("headimg");
            if (!r.get("sex").isEmpty()) u.sex = r.get("sex");
            r.message = "资料已保存";
            return userInfo(u);
        });
        on("userfeedback", true, r -> {
            Store.Feedback f = new Store.Feedback();
            f.userid = r.user.id;
            f.content = required(r, "content", "反馈内容");
            f.contact = r.get("contact");
            f.time = Store.now();
            store.feedback.add(f);
            r.message = "提交成功，感谢你的反馈";
            return s(store.feedback.size());
        });
        on("reportaction", true, r -> {
            if (!r.get("actiontype").equals("3")) throw new Fail(1004, "不支持的行为类型");
            store.addGold(r.user, rules.videogold, "观看视频奖励");
            return actionInfo(r.user, "看完视频，获得" + rules.videogold + "金币", recom("兑换零钱", "goldexchange", ""));
        });
        on("reportadclick", false, r -> s(store.adclicks.merge(required(r, "adno", "广告编号"), 1, Integer::sum)));
        on("getrightfloatdata", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Store.FloatAd a : store.seed.floatads)
                if (r.user == null || !"login".equals(a.adrecom.RecomOp))
                    list.add(m("adno", a.adno, "adimage", url(a.adimage), "adrecom", recom(a.adrecom)));
            return list;
        });
        on("getsplashinfo", false, r -> {
            Store.Splash sp = store.seed.splash;
            return m("SplashImg", url(sp.SplashImg), "BeginTime", sp.BeginTime, "EndTime", sp.EndTime,
                    "DisplayTime", sp.DisplayTime, "SplashRecom", recom(sp.SplashRecom));
        });
        on("getexitadinfo", false, r -> {
            List<Store.ShelfItem> shelf = r.user == null ? new ArrayList<>() : store.shelf(r.user);
            Book last = shelf.isEmpty() ? null : store.book(shelf.get(0).bookid);
            if (last != null)
                return m("exitadtype", "2", "exittitle", "确定要离开吗？", "exittext", "《" + last.title + "》还没读完，下次接着读",
                        "exitrecom", recom("继续阅读", "openbook", last.bookid));
            Store.ExitAd e = store.seed.exitad;
            return m("exitadtype", e.exitadtype, "exittitle", e.exittitle, "exittext", e.exittext, "exitrecom", recom(e.exitrecom));
        });

        // ---- invite ----
        on("getbindinvitecodeinfo", true, r -> {
            User referer = store.users.get(r.user.refererid);
            return m("invitecode", r.user.invitecode, "referercode", referer == null ? "" : referer.invitecode);
        });
        on("userbindinvitecode", true, r -> {
            User u = r.user;
            String code = r.get("invitecode").isEmpty() ? required(r, "code", "邀请码") : r.get("invitecode");
            User inviter = store.byInviteCode(code);
            if (inviter == null) throw new Fail(3002, "邀请码不存在");
            if (inviter == u) throw new Fail(3003, "不能填写自己的邀请码");
            if (!u.refererid.isEmpty()) throw new Fail(3004, "已经绑定过邀请码");
            long reward = rules.invitereward;
            u.refererid = inviter.id;
            u.bindtime = Store.now();
            store.addGold(u, reward, "填写邀请码 " + inviter.invitecode);
            store.addGold(inviter, reward, "邀请好友 " + u.nickname);
            inviter.commission += reward;
            u.giftlog.add(0, gift(inviter, "填写了" + inviter.nickname + "的邀请码", reward));
            inviter.giftlog.add(0, gift(u, "邀请" + u.nickname + "成功", reward));
            r.message = "绑定成功";
            return actionInfo(u, "绑定成功，你和" + inviter.nickname + "各得" + reward + "金币", recom("邀请记录", "inviterecord", ""));
        });
        on("getinviteindex", true, r -> {
            User u = r.user;
            int n = store.invitees(u).size();
            List<String> news = new ArrayList<>();
            for (User o : store.users.values()) {
                User inviter = store.users.get(o.refererid);
                if (inviter != null) news.add(0, mask(inviter.nickname) + "邀请了" + mask(o.nickname) + "，获得" + rules.invitereward + "金币");
            }
            return m("rightrecom", recom("邀请记录", "inviterecord", ""), "topnews", news.subList(0, Math.min(5, news.size())),
                    "usercode", u.invitecode, "invitecnt", s(n),
                    "stepdata", Arrays.asList(m("steptext", "分享邀请码给好友", "stepstatus", "1"),
                            m("steptext", "好友登录并填写邀请码", "stepstatus", n > 0 ? "1" : "0"),
                            m("steptext", "双方各得" + rules.invitereward + "金币", "stepstatus", n > 0 ? "1" : "0")),
                    "sharelink", share(u));
        });
        on("getrefereruserlog", true, r -> {
            List<Object> list = new ArrayList<>();
            for (User o : store.invitees(r.user))
                list.add(m("nickname", o.nickname, "headimg", o.headimg, "registertime", o.registertime,
                        "totalreward", s(rewardFrom(r.user, o)),
                        "stepdata", Arrays.asList(m("steptext", "已登录", "stepstatus", "1"), m("steptext", "已填写邀请码", "stepstatus", "1"))));
            return m("usercnt", s(list.size()), "totalreward", s(r.user.commission), "userlist", list);
        });
        on("getrefererusergiftlog", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Store.GiftLog g : r.user.giftlog) {
                User o = store.users.get(g.otherid);
                list.add(m("headimg", o.headimg, "nickname", o.nickname, "giftreason", g.reason, "giftunit", "金币",
                        "giftnum", s(g.num), "logtime", g.time));
            }
            return list;
        });
        on("getinviterecord", true, r -> {
            List<Object> list = new ArrayList<>();
            for (User o : store.invitees(r.user))
                list.add(m("nickname", o.nickname, "headimg", o.headimg, "wxname", o.nickname, "logtime", o.bindtime,
                        "statusdesc", "已填写邀请码", "statusmessage", "获得" + rewardFrom(r.user, o) + "金币", "msgcolor", "#FF6A00"));
            return list;
        });
        on("getgzhsubscribeinfo", false, r -> {
            User u = r.user;
            if (u == null)
                return m("gzhdata", "登录后即可获得你的专属助力二维码。", "helprecom", recom("登录", "login", ""), "qrcode", "");
            String notice = String.format(store.text("zhuli"), rules.invitereward) + "你的邀请码：" + u.invitecode
                    + "，已有" + store.invitees(u).size() + "位好友助力。";
            return m("gzhdata", notice, "helprecom", recom("邀请好友", "invite", ""), "qrcode", url("img/qrcode-" + u.invitecode + ".png"));
        });
        on("getusergzhtask", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Gzh g : store.seed.gzh)
                list.add(m("gzhid", g.gzhid, "gzhname", g.gzhname, "gzhintro", g.gzhintro, "gzhimage", url(g.gzhimage),
                        "gzhstatus", "0", "gzhgift", g.gzhgift, "ownrecom", recom("去关注", "zhuli", ""),
                        "friendrecom", recom("邀请好友关注", "invite", "")));
            return m("topbanner", url("img/gzh-banner.png"), "toprecom", recom("邀请好友", "invite", ""), "gzhdata", list,
                    "helprecom", recom("好友助力", "zhuli", ""));
        });

        // ---- sign-in and welfare ----
        on("getuserqiandaodata", true, r -> {
            User u = r.user;
            int day = store.signDayToday(u);
            boolean signed = store.signedToday(u);
            int start = day - (day - 1) % rules.signgifts.size();
            List<Object> days = new ArrayList<>();
            for (int d = start; d < start + rules.signgifts.size(); d++)
                days.add(m("day", "第" + (d - start + 1) + "天", "gift", s(store.signGift(d)), "signed", d < day || (d == day && signed) ? "1" : "0"));
            return m("signdays", s(u.signdays), "todaysign", signed ? "1" : "0", "bigdays", s(signed ? u.streak : day - 1),
                    "todaygift", s(store.signGift(day)), "tomorrowgift", s(store.signGift(day + 1)), "daydata", days,
                    "rule", store.text("signrule"));
        });
        on("getuserqiandaoresult", true, r -> {
            User u = r.user;
            if (store.signedToday(u)) throw new Fail(3001, "今天已经签到过了");
            int day = store.signDayToday(u);
            long gift = store.signGift(day);
            u.streak = day;
            u.lastsign = LocalDate.now();
            u.signdays++;
            u.lastsigngift = gift;
            store.addGold(u, gift, "连续签到第" + day + "天");
            r.message = "签到成功";
            return actionInfo(u, "签到成功，获得" + gift + "金币，明天签到可得" + store.signGift(day + 1) + "金币", recom("兑换零钱", "goldexchange", ""));
        });
        on("getuserjackpotinfo", true, r -> {
            List<Object> list = new ArrayList<>();
            for (User o : store.users.values())
                if (store.signedToday(o)) list.add(m("nickname", mask(o.nickname), "prize", o.lastsigngift + "金币"));
            return m("signjackpot", s(jackpot()), "jackpotunit", "金币", "todaysign", store.signedToday(r.user) ? "1" : "0",
                    "signdays", s(r.user.signdays), "tips", store.text("signrule"), "jacklist", list);
        });
        on("getfuliindex", true, r -> {
            User u = r.user;
            List<Integer> taken = u.readgiftstaken.getOrDefault(LocalDate.now(), new ArrayList<>());
            List<Object> readgift = new ArrayList<>();
            for (Store.ReadGift g : rules.readgifts)
                readgift.add(m("readtime", s(g.minutes), "readgift", s(g.gold), "status", taken.contains(g.minutes) ? "1" : "0"));
            List<Object> picnav = new ArrayList<>();
            for (Store.Banner b : store.seed.banners)
                if (!"login".equals(b.recom.RecomOp)) picnav.add(m("picimg", url(b.bannerimg), "recom", recom(b.recom)));
            int signers = 0;
            for (User o : store.users.values()) if (store.signedToday(o)) signers++;
            return m("jinbi", s(u.gold), "tixianrate", rules.goldperyuan + "金币=1元", "topright", "金币明细",
                    "signinfo", m("signmode", "1", "signdays", s(u.signdays), "todaysign", store.signedToday(u) ? "1" : "0", "signjackpot", s(jackpot())),
                    "videomoney", s(rules.videogold), "lucktext", "今日签到奖池" + jackpot() + "金币，已有" + signers + "人签到",
                    "luckrecom", recom("邀请好友", "invite", ""), "todayread", s(store.todayReadMinutes(u)), "readgift", readgift,
                    "inviteuser", m("invitecode", u.invitecode, "invitecnt", s(store.invitees(u).size())),
                    "bannerdata", banners(u), "tasklist", store.seed.tasks, "picnav", picnav);
        });

        // ---- gold and money ----
        on("getdaibilog", true, r -> {
            String type = r.get("changetype");
            List<Object> list = new ArrayList<>();
            for (Store.Log l : r.user.goldlog)
                if (!(type.equals("1") || type.equals("2")) || type.equals(l.type))
                    list.add(m("changetype", l.type, "changedaibi", (l.amount >= 0 ? "+" : "") + l.amount, "daibiname", "金币",
                            "changereason", l.reason, "logtime", l.time));
            return list;
        });
        on("getcapitalmoneylog", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Log l : r.user.moneylog)
                list.add(m("datatype", l.type, "moneystatus", l.status, "changemoney", (l.amount >= 0 ? "+" : "") + Store.yuan(l.amount),
                        "moneyname", "零钱", "changereason", l.reason, "logtime", l.time));
            return list;
        });
        on("getdaibimoneyexchangeinfo", true, r -> exchangeInfo(r.user));
        on("userdaibiexchange", true, r -> {
            User u = r.user;
            long gold = number(required(r, "daibi", "兑换金币数"), "兑换金币数");
            if (gold <= 0) throw new Fail(1004, "兑换金币数无效");
            if (gold > u.gold) throw new Fail(4001, "金币不足");
            long cents = gold * 100 / rules.goldperyuan;
            if (cents == 0) throw new Fail(1004, "至少兑换" + rules.goldperyuan / 100 + "金币");
            store.addGold(u, -(cents * rules.goldperyuan / 100), "兑换零钱");
            store.addMoney(u, cents, "金币兑换", "已到账");
            r.message = "兑换成功，获得" + Store.yuan(cents) + "元";
            return exchangeInfo(u);
        });
        on("userbindbankinfo", true, r -> {
            r.user.alipayaccount = required(r, "account", "支付宝账号");
            r.user.alipayname = required(r, "realname", "真实姓名");
            r.message = "绑定成功";
            return r.user.alipayaccount;
        });
        on("getcapitalmoneywithdrawinfo", true, r ->
                m("restmoney", Store.yuan(r.user.cents), "withdrawlist", withdrawOptions(r.user), "tips", store.text("withdrawtips")));
        on("getcapitalmoneywithdrawdata", true, r -> {
            User u = r.user;
            String money = required(r, "withdrawmoney", "提现金额");
            boolean offered = false;
            for (Map<String, Object> o : withdrawOptions(u)) offered |= Store.cents((String) o.get("withdrawmoney")) == Store.cents(money);
            if (!offered) throw new Fail(4004, "提现金额无效");
            if (u.alipayaccount.isEmpty()) throw new Fail(4003, "请先绑定支付宝账户");
            long cents = Store.cents(money);
            if (cents > u.cents) throw new Fail(4002, "零钱不足");
            Store.Withdraw w = new Store.Withdraw();
            w.id = store.newWithdrawId();
            w.cents = cents;
            w.time = Store.now();
            w.state = "0";
            u.withdraws.add(w);
            store.addMoney(u, -cents, "提现到支付宝（" + w.id + "）", "审核中");
            r.message = "提现申请已提交";
            return withdrawData(w, u, "提现申请已提交",
                    "单号 " + w.id + "，" + Store.yuan(cents) + "元将转入支付宝账户 " + u.alipayaccount + "，" + store.text("withdrawtips"));
        });
        on("getcapitalmoneywithdrawcoderesult", true, r -> {
            String id = required(r, "withdrawid", "提现单号");
            for (Store.Withdraw w : r.user.withdraws)
                if (w.id.equals(id))
                    return withdrawData(w, r.user, "提现审核中", "单号 " + w.id + "，" + w.time + " 申请提现" + Store.yuan(w.cents) + "元，正在审核");
            throw new Fail(4005, "提现申请不存在");
        });

        // ---- books ----
        on("getbookchapterinfo", false, r -> {
            Book b = book(r);
            int i = chapterIndex(b, r.get("chapterid"));
            Chapter c = b.chapters.get(i);
            b.views++;
            return m("bookid", b.bookid, "chapterid", c.chapterid, "chaptertitle", c.title, "chaptercontent", c.content,
                    "prechapterid", i > 0 ? b.chapters.get(i - 1).chapterid : "0",
                    "nextchapterid", i + 1 < b.chapters.size() ? b.chapters.get(i + 1).chapterid : "0", "readsex", b.category);
        });
        on("getbookchapterlist", false, r -> {
            Book b = book(r);
            List<Object> list = new ArrayList<>();
            for (Chapter c : b.chapters) list.add(m("chapterid", c.chapterid, "chaptertitle", c.title));
            return m("bookid", b.bookid, "chapterlist", list);
        });
        on("userreportreadchapter", true, r -> {
            Book b = book(r);
            Chapter c = b.chapters.get(chapterIndex(b, r.get("chapterid")));
            store.readChapter(r.user, b.bookid, c.chapterid);
            return c.chapterid;
        });
        on("userreportreadtime", true, r -> {
            book(r);
            long seconds = number(r.get("readtime"), "阅读时长");
            if (seconds < 0) throw new Fail(1004, "阅读时长无效");
            store.addReadTime(r.user, seconds);
            return m("todayread", s(store.todayReadMinutes(r.user)), "daibi", s(r.user.gold));
        });
        on("getbookshelfdata", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Store.ShelfItem item : store.shelf(r.user)) {
                Book b = store.book(item.bookid);
                Chapter c = b.chapters.get(chapterIndex(b, item.chapterid));
                list.add(m("BookID", b.bookid, "ClassName", b.classname, "BookTitle", b.title, "BookImg", url(b.image),
                        "BookWriter", b.writer, "ViewCnt", b.views, "BookIntro", b.intro, "TextNum", s(b.words()),
                        "EndStatus", b.endstatus, "RecomText", "读到：" + c.title, "BookType", "2", "BookPlusPara", "",
                        "lastReadChapterID", c.chapterid));
            }
            return list;
        });
        on("getbookshelftopdata", true, r -> {
            User u = r.user;
            List<Object> toplist = new ArrayList<>(), bookrecom = new ArrayList<>();
            for (Store.ShelfItem item : store.shelf(u))
                if (toplist.size() < 3) toplist.add(recom("继续阅读《" + store.book(item.bookid).title + "》", "openbook", item.bookid));
            for (Book b : store.ranked(store.seed.books, "hot"))
                if (!u.shelf.containsKey(b.bookid) && bookrecom.size() < 3)
                    bookrecom.add(m("recomtext", b.intro, "recom", recom(b.title, "openbook", b.bookid)));
            return m("weekread", s(store.weekReadMinutes(u)), "todayread", s(store.todayReadMinutes(u)),
                    "toprecom", recom("今日已读" + store.todayReadMinutes(u) + "分钟，今日获得" + store.todayGold(u) + "金币", "fuli", ""),
                    "toplist", toplist, "bookrecom", bookrecom);
        });
        on("getuserrecommendbook", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Book b : store.ranked(booksOf(r.get("readsex")), "hot")) {
                if (r.user != null && r.user.shelf.containsKey(b.bookid)) continue;
                list.add(m("BookID", b.bookid, "ClassName", b.classname, "BookTitle", b.title, "BookImg", url(b.image),
                        "BookWriter", b.writer, "ViewCnt", b.views + "人浏览", "BookIntro", b.intro, "TextNum", s(b.words()),
                        "EndStatus", b.endstatus, "RecomText", b.intro, "BookType", "2",
                        "BookPlusPara", "{\"userid\":\"" + (r.user == null ? "0" : r.user.id) + "\"}"));
            }
            return list;
        });
        on("getbooksearch", false, r -> {
            String keyword = store.seed.hotkeywords.get(0);
            int best = 0;
            for (Map.Entry<String, Integer> e : store.searches.entrySet())
                if (e.getValue() > best) { best = e.getValue(); keyword = e.getKey(); }
            List<Book> hot = store.ranked(store.seed.books, "hot");
            return m("keyword", keyword, "booklist", bookInfos(hot.subList(0, Math.min(5, hot.size())), "hot"));
        });
        on("getbooksearchresult", false, r -> {
            String keyword = required(r, "keyword", "搜索关键词");
            store.searches.merge(keyword, 1, Integer::sum);
            List<Object> list = new ArrayList<>();
            for (Book b : store.ranked(store.seed.books, "hot"))
                if (b.title.contains(keyword) || b.writer.contains(keyword) || b.intro.contains(keyword))
                    list.add(bookInfo(b, b.writer + " · " + b.classname));
            return m("keyword", keyword, "booklist", list);
        });
        on("getbookrank", false, r -> {
            String gender = r.get("gender").isEmpty() ? store.seed.categories.get(0).categoryid : r.get("gender");
            Store.Category c = store.category(gender);
            if (c == null) throw new Fail(2003, "分类不存在");
            List<Object> list = new ArrayList<>();
            for (Store.Rank k : store.seed.ranks) list.add(m("ranktype", k.ranktype, "rankname", k.rankname, "rankdesc", c.categoryname + k.rankdesc));
            return m("gender", gender, "ranklist", list);
        });
        on("getbookrankdata", false, r -> {
            String type = r.get("ranktype");
            if (store.rank(type) == null) throw new Fail(2004, "榜单不存在");
            return m("ranktype", type, "booklist", bookInfos(store.ranked(booksOf(r.get("gender")), type), type));
        });
        on("gettagindex", false, r -> {
            Store.Tag t = store.tag(r.get("tagid").isEmpty() ? r.get("tag") : r.get("tagid"));
            if (t == null) throw new Fail(2005, "标签不存在");
            List<Object> ranks = new ArrayList<>();
            for (Store.Rank k : store.seed.ranks) ranks.add(m("ranktype", k.ranktype, "rankname", k.rankname, "rankdesc", k.rankdesc));
            return m("tagid", t.tagid, "tagname", t.tagname, "ranklist", ranks);
        });
        on("gettagbooklist", false, r -> {
            Store.Tag t = store.tag(r.get("tagid").isEmpty() ? r.get("tag") : r.get("tagid"));
            if (t == null) throw new Fail(2005, "标签不存在");
            String type = r.get("ranktype").isEmpty() ? store.seed.ranks.get(0).ranktype : r.get("ranktype");
            if (store.rank(type) == null) throw new Fail(2004, "榜单不存在");
            List<Book> books = new ArrayList<>();
            for (Book b : booksOf(r.get("readsex"))) if (b.tags.contains(t.tagname)) books.add(b);
            return m("tagid", t.tagid, "ranktype", type, "booklist", bookInfos(store.ranked(books, type), type));
        });
        on("getpagedata", false, r -> {
            String id = r.get("pageid").isEmpty() ? store.seed.categories.get(0).categoryid : r.get("pageid");
            List<Book> books = booksOf(id);
            List<Object> modules = new ArrayList<>();
            modules.add(m("displaymodule", "1", "modulename", "热门推荐", "moduledata", bookInfos(store.ranked(books, "hot"), "hot"),
                    "morerecom", recom("", "", ""), "viewType", 0));
            for (Store.Tag t : store.seed.tags) {
                List<Book> tagged = new ArrayList<>();
                for (Book b : books) if (b.tags.contains(t.tagname)) tagged.add(b);
                if (!tagged.isEmpty())
                    modules.add(m("displaymodule", "2", "modulename", t.tagname, "moduledata", bookInfos(tagged, "hot"),
                            "morerecom", recom("更多", "tag", t.tagname), "viewType", 1));
            }
            return m("pageid", id, "pagetitle", store.category(id).categoryname, "modules", modules);
        });
        on("getbookfeeds", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Book b : store.ranked(booksOf(r.get("categoryid")), "hot"))
                list.add(m("bookid", b.bookid, "bookname", b.title, "bookimage", url(b.image), "displaytext", b.intro));
            return list;
        });
    }
}
