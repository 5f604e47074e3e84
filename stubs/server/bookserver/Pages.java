// Stand-in for the app's backend, which can't be had: the web pages of the stand-in book server
// (GET /page?<signed query> rendered for the signed-in user from the server state, the static
// /agreement, /private, /freeread and /share/<code> pages) and the generated /img/<name>.png images.
package bookserver;

import bookserver.BookServer.Req;
import bookserver.Store.Book;
import bookserver.Store.User;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Pages {
    private static final List<String> NEED_USER = Arrays.asList("goldexchange", "invite", "reward", "invitecodebind",
            "inviterecord", "userupdate", "fuli");
    private static final List<String> PROTOCOL = Arrays.asList("method", "appkey", "timestamp", "userid", "token", "sign");

    private final Store store;
    private final String base;
    private final Api api;

    Pages(Store store, String base, Api api) {
        this.store = store;
        this.base = base;
        this.api = api;
    }

    static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#333}"
                + "table{border-collapse:collapse}td,th{border:1px solid #ddd;padding:4px 8px}.big{font-size:28px;color:#ff6a00}</style>"
                + "</head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static String row(Object... cells) {
        StringBuilder sb = new StringBuilder("<tr>");
        for (Object c : cells) sb.append("<td>").append(esc(c)).append("</td>");
        return sb.append("</tr>").toString();
    }

    private static String table(String head, StringBuilder rows) {
        return rows.length() == 0 ? "<p>暂无记录</p>" : "<table><tr>" + head + "</tr>" + rows + "</table>";
    }

    /** The fixed pages that need no signature; null for any other path. */
    String staticPage(String path) {
        switch (path) {
            case "/agreement":
                return html("用户协议", "<p>欢迎使用" + esc(store.seed.appname) + "。使用本应用即表示你同意：不传播违法内容，"
                        + "不以任何方式干扰服务运行；金币、零钱仅限本应用内使用，按页面公示的规则兑换与提现。</p>");
            case "/private":
                return html("隐私政策", "<p>我们只保存提供服务所需的信息：登录账号标识、昵称、头像、阅读记录、金币与零钱记录、"
                        + "你主动填写的反馈与收款账户。这些信息不会提供给第三方。</p>");
            case "/freeread":
                return html("登录畅读", "<p>登录后" + store.seed.rules.freereadseconds / 60 + "分钟内，全部章节畅读。</p>");
            default:
                if (path.startsWith("/share/"))
                    return html(store.seed.appname, "<p>下载" + esc(store.seed.appname) + "，填写邀请码 <b>" + esc(path.substring(7))
                            + "</b>，你和好友各得" + store.seed.rules.invitereward + "金币。</p>");
                return null;
        }
    }

    /** GET /page: method = page name; extra params are the data the app hands to the page. */
    String render(Req r) {
        String name = r.method;
        User u = r.user;
        if (NEED_USER.contains(name) && u == null) return html("提示", "<p>请先登录</p>");
        StringBuilder sb = new StringBuilder();
        switch (name) {
            case "agreement":
            case "private":
                return staticPage("/" + name);
            case "aboutus":
                return html("关于我们", "<p>" + esc(store.text("aboutus")) + "</p><p>书库：" + store.seed.books.size() + "本书，"
                        + store.seed.categories.size() + "个频道</p><p><a href=\"" + base + "agreement\">用户协议</a> · <a href=\""
                        + base + "private\">隐私政策</a></p>");
            case "setting":
                return html("设置", (u == null ? "<p>未登录</p>" : "<p>" + esc(u.nickname) + "（ID " + u.id + "）</p>")
                        + "<p><a href=\"" + base + "agreement\">用户协议</a></p><p><a href=\"" + base + "private\">隐私政策</a></p>");
            case "kefu":
                if (u != null)
                    for (Store.Feedback f : store.feedback) if (f.userid.equals(u.id)) sb.append(row(f.time, f.content, f.contact));
                return html("客服中心", "<p>" + esc(store.text("kefu")) + "</p>" + (u == null ? ""
                        : "<h3>我的反馈</h3>" + table("<th>时间</th><th>内容</th><th>联系方式</th>", sb)));
            case "goldexchange": {
                long rate = store.seed.rules.goldperyuan;
                for (Store.Log l : u.goldlog.subList(0, Math.min(10, u.goldlog.size()))) sb.append(row(l.time, l.reason, l.amount));
                StringBuilder money = new StringBuilder();
                for (Store.Log l : u.moneylog.subList(0, Math.min(10, u.moneylog.size())))
                    money.append(row(l.time, l.reason, Store.yuan(l.amount), l.status));
                StringBuilder options = new StringBuilder();
                for (Map<String, Object> o : api.withdrawOptions(u)) options.append(o.get("withdrawmoney")).append("元 ");
                return html("金币兑换", "<p>金币 <span class=\"big\">" + u.gold + "</span>，零钱 <span class=\"big\">"
                        + Store.yuan(u.cents) + "</span> 元</p><p>兑换比例：" + rate + "金币=1元，现可兑换"
                        + Store.yuan(u.gold * 100 / rate) + "元</p><p>可提现金额：" + options + "</p><p>支付宝："
                        + (u.alipayaccount.isEmpty() ? "未绑定" : esc(u.alipayaccount + "（" + u.alipayname + "）")) + "</p>"
                        + "<h3>金币明细</h3>" + table("<th>时间</th><th>事项</th><th>金币</th>", sb)
                        + "<h3>零钱明细</h3>" + table("<th>时间</th><th>事项</th><th>金额</th><th>状态</th>", money));
            }
            case "invite":
            case "inviterecord":
                for (User o : store.invitees(u)) sb.append(row(o.nickname, o.bindtime, api.rewardFrom(u, o) + "金币"));
                return html(name.equals("invite") ? "邀请好友" : "邀请记录", "<p>我的邀请码 <span class=\"big\">" + u.invitecode
                        + "</span></p><p>好友填写你的邀请码，你们各得" + store.seed.rules.invitereward + "金币。已邀请"
                        + store.invitees(u).size() + "人，累计获得" + u.commission + "金币。</p>"
                        + table("<th>好友</th><th>时间</th><th>奖励</th>", sb));
            case "invitecodebind": {
                User referer = store.users.get(u.refererid);
                return html("填写邀请码", "<p>我的邀请码：" + u.invitecode + "</p><p>" + (referer == null
                        ? "还没有填写好友的邀请码，填写后你和好友各得" + store.seed.rules.invitereward + "金币。"
                        : "已填写 " + esc(referer.nickname) + " 的邀请码 " + referer.invitecode + "（" + u.bindtime + "）") + "</p>");
            }
            case "reward":
                for (Map.Entry<String, String> e : r.p.entrySet())
                    if (!PROTOCOL.contains(e.getKey())) sb.append(row(e.getKey(), e.getValue()));
                return html("领取成功", table("<th>项目</th><th>内容</th>", sb) + "<p>当前金币 <span class=\"big\">" + u.gold
                        + "</span>，今日获得" + store.todayGold(u) + "金币</p>");
            case "userupdate":
                return html("个人资料", "<p><img src=\"" + esc(u.headimg) + "\" width=\"64\" height=\"64\"></p>"
                        + "<table>" + row("昵称", u.nickname) + row("性别", u.sex.equals("1") ? "男" : u.sex.equals("2") ? "女" : "未设置")
                        + row("手机", u.phone.isEmpty() ? "未绑定" : u.phone) + row("用户ID", u.id) + row("邀请码", u.invitecode)
                        + row("注册时间", u.registertime) + "</table>");
            case "fuli": {
                List<Integer> taken = u.readgiftstaken.getOrDefault(LocalDate.now(), Arrays.asList());
                for (Store.ReadGift g : store.seed.rules.readgifts)
                    sb.append(row("阅读满" + g.minutes + "分钟", g.gold + "金币", taken.contains(g.minutes) ? "已领取" : "未完成"));
                for (Store.Task t : store.seed.tasks) sb.append(row(t.title, t.gift, t.intro));
                int day = store.signDayToday(u);
                return html("福利中心", "<p>金币 <span class=\"big\">" + u.gold + "</span></p><p>"
                        + (store.signedToday(u) ? "今日已签到（连续" + u.streak + "天）" : "今日未签到，签到可得" + store.signGift(day) + "金币")
                        + "</p><p>今日阅读" + store.todayReadMinutes(u) + "分钟</p>" + table("<th>任务</th><th>奖励</th><th>说明</th>", sb));
            }
            case "tag": {
                Store.Tag t = store.tag(r.get("tag"));
                if (t == null) return html("标签", "<p>标签不存在</p>");
                for (Book b : store.ranked(store.seed.books, "hot"))
                    if (b.tags.contains(t.tagname)) sb.append(row(b.title, b.writer, b.classname, b.intro));
                return html("标签：" + t.tagname, table("<th>书名</th><th>作者</th><th>类型</th><th>简介</th>", sb));
            }
            default:
                return html("提示", "<p>页面不存在：" + esc(name) + "</p>");
        }
    }

    /** A tiny solid-colour PNG whose colour follows the image name. */
    static byte[] png(String name) {
        int w = 32, h = 32, hash = name.hashCode();
        byte[] rgb = {(byte) (96 + (hash & 0x7f)), (byte) (96 + ((hash >> 8) & 0x7f)), (byte) (96 + ((hash >> 16) & 0x7f))};
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) z.write(rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", pixels.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
