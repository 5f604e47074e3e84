// Stand-in for the app's backend, which can't be had: the in-memory state of the stand-in book
// server (seed data read from the class path resource /bookserver.json, plus users, tokens, gold,
// money, invites, sign-in days, reading records, feedback and withdraw requests).
package bookserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Store {
    // ---- seed data (field names = JSON names of bookserver.json) ----
    static class Recom { String RecomText = "", RecomOp = "", OpPara = ""; }
    static class Category { String categoryid, categoryname; }
    static class Tag { String tagid, tagname; }
    static class Rank { String ranktype, rankname, rankdesc, order; }
    static class Chapter { String chapterid, title, content; }
    static class Book {
        String bookid, title, image, writer, intro, category, classname, addtime, endstatus;
        List<String> tags = new ArrayList<>();
        int views;
        List<Chapter> chapters = new ArrayList<>();
        int words() {
            int n = 0;
            for (Chapter c : chapters) n += c.content.replace("\r\n", "").length();
            return n;
        }
    }
    static class Banner { String bannerimg; Recom recom; }
    static class FloatAd { String adno, adimage; Recom adrecom; }
    static class Task { String title, gift, intro, btntext; }
    static class ExitAd { String exitadtype, exittitle, exittext; Recom exitrecom; }
    static class Splash { String SplashImg, BeginTime, EndTime, DisplayTime; Recom SplashRecom; }
    static class Gzh { String gzhid, gzhname, gzhintro, gzhimage, gzhgift; }
    static class ReadGift { int minutes; long gold; }
    static class WithdrawOption { String money; boolean newonly; }
    static class Rules {
        long videogold, goldperyuan, invitereward, jackpotbase;
        List<Long> signgifts;
        int freereadseconds;
        String freereadurl;
        List<ReadGift> readgifts;
        List<WithdrawOption> withdraw;
    }
    static class Seed {
        String appname, appkey, appsecret;
        List<Category> categories;
        List<Tag> tags;
        List<Rank> ranks;
        List<String> hotkeywords;
        List<Book> books;
        List<Banner> banners;
        Map<String, Recom> usercenter;
        List<FloatAd> floatads;
        List<Task> tasks;
        ExitAd exitad;
        Splash splash;
        List<Gzh> gzh;
        Map<String, String> texts;
        Rules rules;
    }

    // ---- state ----
    static class Log {          // gold log (amount in gold) or money log (amount in cents)
        String type, reason, time, status; long amount;
        Log(String type, long amount, String reason, String status) {
            this.type = type; this.amount = amount; this.reason = reason; this.status = status; this.time = now();
        }
    }
    static class GiftLog { String otherid, reason, time; long num; }
    static class Withdraw { String id, time, state; long cents; }
    static class ShelfItem { String bookid, chapterid, time; }
    static class User {
        String id, pass = "", opensite, openid, nickname = "", headimg = "", sex = "0", phone = "",
               invitecode, refererid = "", registertime, bindtime = "", alipayaccount = "", alipayname = "";
        long gold, cents, commission;
        int signdays, streak; LocalDate lastsign; long lastsigngift;
        final Map<String, ShelfItem> shelf = new LinkedHashMap<>();
        final Map<LocalDate, Long> readseconds = new HashMap<>();
        final Map<LocalDate, List<Integer>> readgiftstaken = new HashMap<>();
        final List<Log> goldlog = new ArrayList<>(), moneylog = new ArrayList<>();
        final List<GiftLog> giftlog = new ArrayList<>();
        final List<Withdraw> withdraws = new ArrayList<>();
    }
    static class Feedback { String userid, content, contact, time; }

    final Seed seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> phonecodes = new HashMap<>();
    final Map<String, Integer> searches = new LinkedHashMap<>();
    final Map<String, Integer> adclicks = new LinkedHashMap<>();
    final List<Feedback> feedback = new ArrayList<>();
    private int nextUserId = 10001, nextWithdrawId = 1;
    private final SecureRandom random = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    Store() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/bookserver.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read class path resource /bookserver.json", e);
        }
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    String text(String key) { return seed.texts.getOrDefault(key, ""); }

    // ---- books ----
    Book book(String id) {
        for (Book b : seed.books) if (b.bookid.equals(id)) return b;
        return null;
    }

    Category category(String id) {
        for (Category c : seed.categories) if (c.categoryid.equals(id)) return c;
        return null;
    }

    Rank rank(String type) {
        for (Rank r : seed.ranks) if (r.ranktype.equals(type)) return r;
        return null;
    }

    Tag tag(String idOrName) {
        for (Tag t : seed.tags) if (t.tagid.equals(idOrName) || t.tagname.equals(idOrName)) return t;
        return null;
    }

    /** Books sorted by a rank type's order (views, newest or words); unknown types sort by views. */
    List<Book> ranked(List<Book> books, String ranktype) {
        Rank r = rank(ranktype);
        String order = r == null ? "views" : r.order;
        List<Book> list = new ArrayList<>(books);
        if ("newest".equals(order)) list.sort(Comparator.comparing((Book b) -> b.addtime).reversed());
        else if ("words".equals(order)) list.sort(Comparator.comparingInt(Book::words).reversed());
        else list.sort(Comparator.comparingInt((Book b) -> b.views).reversed());
        return list;
    }

    // ---- users ----
    User newUser(String opensite, String openid) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.opensite = opensite;
        u.openid = openid;
        u.registertime = now();
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            code = sb.toString();
        } while (byInviteCode(code) != null);
        u.invitecode = code;
        users.put(u.id, u);
        return u;
    }

    User byOpenId(String opensite, String openid) {
        for (User u : users.values()) if (u.opensite.equals(opensite) && u.openid.equals(openid)) return u;
        return null;
    }

    User byInviteCode(String code) {
        for (User u : users.values()) if (u.invitecode.equalsIgnoreCase(code)) return u;
        return null;
    }

    List<User> invitees(User u) {
        List<User> list = new ArrayList<>();
        for (User o : users.values()) if (o.refererid.equals(u.id)) list.add(o);
        return list;
    }

    String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    String newPhoneCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        phonecodes.put(phone, code);
        return code;
    }

    String newWithdrawId() { return "W" + (nextWithdrawId++); }

    // ---- gold and money ----
    void addGold(User u, long amount, String reason) {
        u.gold += amount;
        u.goldlog.add(0, new Log(amount >= 0 ? "1" : "2", amount, reason, "1"));
    }

    void addMoney(User u, long cents, String reason, String status) {
        u.cents += cents;
        u.moneylog.add(0, new Log(cents >= 0 ? "1" : "2", cents, reason, status));
    }

    long todayGold(User u) {
        String today = LocalDate.now().toString();
        long sum = 0;
        for (Log l : u.goldlog) if (l.amount > 0 && l.time.startsWith(today)) sum += l.amount;
        return sum;
    }

    static String yuan(long cents) {
        return (cents < 0 ? "-" : "") + String.format("%d.%02d", Math.abs(cents) / 100, Math.abs(cents) % 100);
    }

    /** "1.50" -> 150; -1 when not a money amount. */
    static long cents(String yuan) {
        try {
            return new java.math.BigDecimal(yuan).movePointRight(2).longValueExact();
        } catch (Exception e) {
            return -1;
        }
    }

    // ---- sign-in ----
    boolean signedToday(User u) { return LocalDate.now().equals(u.lastsign); }

    /** Day of the streak (1-based) that signing in today gives, or gave when already signed. */
    int signDayToday(User u) {
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastsign)) return u.streak;
        return today.minusDays(1).equals(u.lastsign) ? u.streak + 1 : 1;
    }

    long signGift(int day) {
        List<Long> gifts = seed.rules.signgifts;
        return gifts.get((day - 1) % gifts.size());
    }

    // ---- reading ----
    long readSeconds(User u, LocalDate from, LocalDate to) {
        long sum = 0;
        for (Map.Entry<LocalDate, Long> e : u.readseconds.entrySet())
            if (!e.getKey().isBefore(from) && !e.getKey().isAfter(to)) sum += e.getValue();
        return sum;
    }

    long todayReadMinutes(User u) { return readSeconds(u, LocalDate.now(), LocalDate.now()) / 60; }

    long weekReadMinutes(User u) {
        LocalDate today = LocalDate.now();
        return readSeconds(u, today.with(DayOfWeek.MONDAY), today) / 60;
    }

    /** Adds read seconds for today and pays every read-gift tier reached and not yet paid today. */
    void addReadTime(User u, long seconds) {
        LocalDate today = LocalDate.now();
        u.readseconds.merge(today, seconds, Long::sum);
        long minutes = todayReadMinutes(u);
        List<Integer> taken = u.readgiftstaken.computeIfAbsent(today, d -> new ArrayList<>());
        for (ReadGift g : seed.rules.readgifts) {
            if (minutes >= g.minutes && !taken.contains(g.minutes)) {
                taken.add(g.minutes);
                addGold(u, g.gold, "阅读满" + g.minutes + "分钟");
            }
        }
    }

    /** Records the last chapter read in a book; the shelf lists the latest read book first. */
    void readChapter(User u, String bookid, String chapterid) {
        ShelfItem s = new ShelfItem();
        s.bookid = bookid;
        s.chapterid = chapterid;
        s.time = now();
        u.shelf.remove(bookid);
        u.shelf.put(bookid, s);
    }

    List<ShelfItem> shelf(User u) {
        List<ShelfItem> list = new ArrayList<>(u.shelf.values());
        java.util.Collections.reverse(list);
        return list;
    }
}
