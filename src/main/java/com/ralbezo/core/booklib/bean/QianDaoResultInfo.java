/*
 * Serializable result holder with four String fields and one nested BookShelfTopRecom, all set and
 * read through plain accessors without validation.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class QianDaoResultInfo implements Serializable{

    private String qiandaoresult;
    private String tomorrowgift;
    /**
     * Kept as a String, so a caller that shows or compares it works with the text exactly as
     * stored, and it is null until setUsermoney is called.
     */
    private String usermoney;
    private String goldname;
    /**
     * Null by default, and getRecom returns the same instance passed to setRecom.
     */
    private BookShelfTopRecom recom;

    public String getQiandaoresult() {
        return qiandaoresult;
    }

    public void setQiandaoresult(String qiandaoresult) {
        this.qiandaoresult = qiandaoresult;
    }

    public String getTomorrowgift() {
        return tomorrowgift;
    }

    public void setTomorrowgift(String tomorrowgift) {
        this.tomorrowgift = tomorrowgift;
    }

    public String getUsermoney() {
        return usermoney;
    }

    public void setUsermoney(String usermoney) {
        this.usermoney = usermoney;
    }

    public String getGoldname() {
        return goldname;
    }

    public void setGoldname(String goldname) {
        this.goldname = goldname;
    }

    public BookShelfTopRecom getRecom() {
        return recom;
    }

    public void setRecom(BookShelfTopRecom recom) {
        this.recom = recom;
    }
}
