/*
 * Application base holding process-wide state for every screen. The instance is stored in
 * attachBaseContext, so getInstance answers before Application.onCreate. Config, the ad settings
 * and the user are built on their first call and reused after that, while plain fields pass flags
 * and times between screens. Of these fields only the user info is written to storage here, as
 * JSON in the userinfo preferences; readsex goes to LocalData. The abstract getters give each app
 * its own keys, URLs and switches for shared code to read.
 */
package com.ralbezo.core.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.google.gson.Gson;
import com.ralbezo.core.booklib.bean.TagBooksInfo;
import com.ralbezo.core.booklib.bean.UserInfo;
import com.ralbezo.core.booklib.bean.ad.AdInfo;
import com.ralbezo.core.booklib.utility.Config;
import com.ralbezo.core.booklib.utility.db.LocalData;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Base of the app's Application. The app answers the abstract settings; this class keeps the
 * state that screens share: the signed-in user (persisted), the reading settings, the shipped ad
 * settings, the book to open and the refresh flags.
 */
public abstract class CustumApplication extends Application {
    /**
     * Set as soon as the base context attaches, so from then on it is not null.
     */
    private static CustumApplication instance;

    /**
     * Converts text between simplified (type 1) and traditional (type 0) Chinese.
     */
    public final Converter converter = new Converter();

    private UserInfo userInfo;
    private Config config;
    private AdInfo adInfo;
    private TagBooksInfo toopenbookinfo;
    private boolean usercenterneedrefresh = false;
    private boolean readactivityneedrefresh = false;
    private boolean fulineedrefresh = false;
    private boolean discoverneedrefresh = false;
    private long changDuEndTime = 0;
    private String changDuURL = "";
    /**
     * Starts at -1 and only changes when a caller sets a count.
     */
    private int freechapters = -1;
    private long chaptercontentadclosetime = 0;
    /**
     * Both times start at 0; this class only stores whatever a caller records.
     */
    private long dragfloatclosetime = 0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    /**
     * For code that has no Context of its own, such as the DAOs.
     */
    public static CustumApplication getInstance() {
        return instance;
    }

    public abstract String GetWWYAppKey(Context context);

    public abstract String GetWWYAppSecret(Context context);

    public abstract int GetDefaultBookCover(Context ctx);

    public abstract String GetBookId(Context context);

    public abstract Class<?> GetThirdLoginProvider(Context context);

    public abstract String GetAppAgreement(Context context);

    public abstract String GetAppPrivate(Context context);

    public abstract String GetAutoLoginOpenSite(Context context);

    public abstract String GetUmengKey(Context context);

    public abstract boolean HasDiscover(Context ctx);

    public abstract boolean HasFuLi(Context ctx);

    public abstract int GetAppIcon(Context ctx);

    public abstract String GetMediaCode(Context context);

    public abstract String GetCdnUrl(Context ctx);

    public abstract String GetBaseUrl(Context ctx, boolean isvip);

    public abstract String GetChannelUmeng(Context ctx);

    public abstract int GetDragfloatMinutes(Context ctx);

    public abstract int GetMinutes(Context ctx);

    public abstract String GetMiPushKey(Context ctx);

    public abstract String GetMiPushAppId(Context ctx);

    public abstract String GetOppoPushKey(Context ctx);

    public abstract String GetOppoPushSecret(Context ctx);

    public abstract boolean isopenhuaweipush(Context ctx);

    public abstract boolean isopenvivopush(Context ctx);

    public abstract boolean isopenxiaomipush(Context ctx);

    public abstract boolean isopenoppopush(Context ctx);

    public abstract boolean isopenagreement(Context ctx);

    public abstract String GetReadSex(Context ctx);

    /**
     * The ad settings shipped in assets/adsettings.json, read once; null when they can't be read.
     */
    public AdInfo GetThirdAdInfo(Context ctx) {
        // The cache is checked first, so after one good read the asset is never opened again. A
        // failed read leaves adInfo null, and the next call tries again.
        if (adInfo == null) {
            // try-with-resources closes the reader, and with it the asset stream, whether parsing
            // succeeds or throws.
            try (Reader reader = new InputStreamReader(ctx.getAssets().open("adsettings.json"), "UTF-8")) {
                adInfo = new Gson().fromJson(reader, AdInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return adInfo;
    }

    public Config getconfig() {
        // Built on first use with this application as its context and then handed to every caller,
        // so all screens share one Config.
        if (config == null) {
            config = new Config(this);
        }
        return config;
    }

    /**
     * Screen size in pixels.
     */
    public Rect getScreen() {
        // Read on every call, so the size follows the current display metrics.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The signed-in user, or a guest whose user id is "0" before sign-in.
     */
    public UserInfo GetUserInfo(Context ctx) {
        if (userInfo == null) {
            // Storage is read only on the first call and later calls return the cached object, so
            // a change has to go through SetUserInfo to reach both the cache and storage.
            String json = userPreferences().getString("userinfo", null);
            // With no saved JSON the user is a fresh UserInfo.
            userInfo = json == null ? new UserInfo() : new Gson().fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    public void SetUserInfo(UserInfo info) {
        userInfo = info;
        // apply writes in the background, but the cached copy is already replaced, so GetUserInfo
        // returns the new user at once.
        userPreferences().edit().putString("userinfo", new Gson().toJson(info)).apply();
    }

    private SharedPreferences userPreferences() {
        return getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }

    public TagBooksInfo getToopenbookinfo() {
        return toopenbookinfo;
    }

    public void setToopenbookinfo(TagBooksInfo toopenbookinfo) {
        this.toopenbookinfo = toopenbookinfo;
    }

    public boolean getUsercenterneedrefresh() {
        return usercenterneedrefresh;
    }

    public void setUsercenterneedrefresh(boolean usercenterneedrefresh) {
        this.usercenterneedrefresh = usercenterneedrefresh;
    }

    public boolean getReadactivityneedrefresh() {
        return readactivityneedrefresh;
    }

    public void setReadactivityneedrefresh(boolean readactivityneedrefresh) {
        this.readactivityneedrefresh = readactivityneedrefresh;
    }

    public void setFulineedrefresh(boolean fulineedrefresh) {
        this.fulineedrefresh = fulineedrefresh;
    }

    public void setDiscoverneedrefresh(boolean discoverneedrefresh) {
        this.discoverneedrefresh = discoverneedrefresh;
    }

    public long getChangDuEndTime() {
        return changDuEndTime;
    }

    public void setChangDuEndTime(long changDuEndTime) {
        this.changDuEndTime = changDuEndTime;
    }

    public String getChangDuURL() {
        return changDuURL;
    }

    public void setChangDuURL(String changDuURL) {
        this.changDuURL = changDuURL;
    }

    public int getFreechapters() {
        return freechapters;
    }

    public void setFreechapters(int freechapters) {
        this.freechapters = freechapters;
    }

    public long getChaptercontentadclosetime() {
        return chaptercontentadclosetime;
    }

    public void setChaptercontentadclosetime(long chaptercontentadclosetime) {
        this.chaptercontentadclosetime = chaptercontentadclosetime;
    }

    public long getDragfloatclosetime() {
        return dragfloatclosetime;
    }

    public void setDragfloatclosetime(long dragfloatclosetime) {
        this.dragfloatclosetime = dragfloatclosetime;
    }

    /**
     * Kept in LocalData, where the app's GetReadSex reads it back.
     */
    public void setReadsex(String readsex) {
        LocalData.getInstance(this).setReadSex(readsex);
    }

    public static class Converter {
        /**
         * Type 1 converts to simplified Chinese, type 0 to traditional.
         */
        public String convert(Context ctx, String text, int type) {
            // Null and empty text come back unchanged without calling the converter.
            if (text == null || text.length() == 0) {
                return text;
            }
            // Any type other than 1, not only 0, converts to traditional.
            return type == 1 ? ZhConverterUtil.toSimple(text) : ZhConverterUtil.toTraditional(text);
        }
    }
}
