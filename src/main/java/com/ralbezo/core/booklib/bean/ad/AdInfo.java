/*
 * Sits at the top of the ad configuration tree: on/off switches, provider choice in
 * AdProviderInfo, per-provider codes in AdCodeInfo, and timing values. Both nested objects use the
 * same provider keys, so a provider picked from adprovider can be looked up in adcode by name.
 * Every switch and number here is a String, so callers do their own parsing and comparison, and
 * nothing checks ranges.
 */
package com.ralbezo.core.booklib.bean.ad;

import java.io.Serializable;

public class AdInfo  implements Serializable {
    /**
     * showad sits beside the per-placement show* strings, and this class does not combine them, so
     * any gating of one by the other is up to the reader.
     */
    private String showad;
    /**
     * Its provider fields default to "0", but adprovider itself is null until set, so a caller
     * must check it before reading those defaults.
     */
    private AdProviderInfo adprovider;
    private AdCodeInfo adcode;
    private String showflow;
    private String showreadbanner;
    private String showbookshelfbanner;
    private String showchapterend;
    private String showchapterturn;
    /**
     * This and the interval, type and seconds fields below are raw text; a key never set leaves
     * null, not a default.
     */
    private String chapterbannerrefreshtype;
    /**
     * Integer.parseInt throws on null or non-numeric text, so a reader turning these interval
     * strings into numbers needs a fallback.
     */
    private String flowinterval;
    private String chapterturninterval;
    private String chapterturntype;
    private String chapterturnseconds;

    public String getShowad() {
        return showad;
    }

    public void setShowad(String showad) {
        this.showad = showad;
    }

    public AdProviderInfo getAdprovider() {
        return adprovider;
    }

    public void setAdprovider(AdProviderInfo adprovider) {
        this.adprovider = adprovider;
    }

    public AdCodeInfo getAdcode() {
        return adcode;
    }

    public void setAdcode(AdCodeInfo adcode) {
        this.adcode = adcode;
    }

    public String getShowflow() {
        return showflow;
    }

    public void setShowflow(String showflow) {
        this.showflow = showflow;
    }

    public String getShowreadbanner() {
        return showreadbanner;
    }

    public void setShowreadbanner(String showreadbanner) {
        this.showreadbanner = showreadbanner;
    }

    public String getShowbookshelfbanner() {
        return showbookshelfbanner;
    }

    public void setShowbookshelfbanner(String showbookshelfbanner) {
        this.showbookshelfbanner = showbookshelfbanner;
    }

    public String getShowchapterend() {
        return showchapterend;
    }

    public void setShowchapterend(String showchapterend) {
        this.showchapterend = showchapterend;
    }

    public String getShowchapterturn() {
        return showchapterturn;
    }

    public void setShowchapterturn(String showchapterturn) {
        this.showchapterturn = showchapterturn;
    }

    public String getChapterbannerrefreshtype() {
        return chapterbannerrefreshtype;
    }

    public void setChapterbannerrefreshtype(String chapterbannerrefreshtype) {
        this.chapterbannerrefreshtype = chapterbannerrefreshtype;
    }

    public String getFlowinterval() {
        return flowinterval;
    }

    public void setFlowinterval(String flowinterval) {
        this.flowinterval = flowinterval;
    }

    public String getChapterturninterval() {
        return chapterturninterval;
    }

    public void setChapterturninterval(String chapterturninterval) {
        this.chapterturninterval = chapterturninterval;
    }

    public String getChapterturntype() {
        return chapterturntype;
    }

    public void setChapterturntype(String chapterturntype) {
        this.chapterturntype = chapterturntype;
    }

    public String getChapterturnseconds() {
        return chapterturnseconds;
    }

    public void setChapterturnseconds(String chapterturnseconds) {
        this.chapterturnseconds = chapterturnseconds;
    }
}
