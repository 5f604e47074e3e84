/*
 * Holds the string settings for one provider entry in AdCodeInfo: an app identifier, one string
 * per ad placement, and a nested ReadThemeAdInfo with flow and banner strings for up to four
 * reading themes. Every value is stored and returned as given, with no parsing or checking. Each
 * field defaults to null, so an absent placement reads back as null rather than an empty string.
 */
package com.ralbezo.core.booklib.bean.ad;

import java.io.Serializable;

public class AdConfigInfo  implements Serializable {
    /**
     * Each provider in AdCodeInfo gets its own instance, so appid is held per provider rather than
     * once for all.
     */
    private String appid;
    private String ad_splash;
    private String ad_bookshelfbanner;
    private String ad_flow;
    private String ad_chapterend;
    private String ad_chapterbanner;
    private String ad_chapterturn;
    private String ad_video;
    /**
     * Only flow and banner have per-theme counterparts in ReadThemeInfo; splash, chapter end,
     * chapter turn and video strings exist only at this level.
     */
    private ReadThemeAdInfo readthemead;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAd_splash() {
        return ad_splash;
    }

    public void setAd_splash(String ad_splash) {
        this.ad_splash = ad_splash;
    }

    public String getAd_bookshelfbanner() {
        return ad_bookshelfbanner;
    }

    public void setAd_bookshelfbanner(String ad_bookshelfbanner) {
        this.ad_bookshelfbanner = ad_bookshelfbanner;
    }

    public String getAd_flow() {
        return ad_flow;
    }

    public void setAd_flow(String ad_flow) {
        this.ad_flow = ad_flow;
    }

    public String getAd_chapterend() {
        return ad_chapterend;
    }

    public void setAd_chapterend(String ad_chapterend) {
        this.ad_chapterend = ad_chapterend;
    }

    public String getAd_chapterbanner() {
        return ad_chapterbanner;
    }

    public void setAd_chapterbanner(String ad_chapterbanner) {
        this.ad_chapterbanner = ad_chapterbanner;
    }

    public String getAd_chapterturn() {
        return ad_chapterturn;
    }

    public void setAd_chapterturn(String ad_chapterturn) {
        this.ad_chapterturn = ad_chapterturn;
    }

    public String getAd_video() {
        return ad_video;
    }

    public void setAd_video(String ad_video) {
        this.ad_video = ad_video;
    }

    public ReadThemeAdInfo getReadthemead() {
        return readthemead;
    }

    public void setReadthemead(ReadThemeAdInfo readthemead) {
        this.readthemead = readthemead;
    }
}
