/*
 * Serializable holder of four Strings and one nested BookShelfTopRecom, with plain accessors.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class SplashInfo implements Serializable {
    private String SplashImg;
    /**
     * Times are stored as unparsed Strings, so comparing them against a clock needs parsing
     * elsewhere.
     */
    private String BeginTime;
    private String EndTime;
    private String DisplayTime = "";

    private BookShelfTopRecom SplashRecom = null;

    public String getSplashImg() {
        return SplashImg;
    }

    public void setSplashImg(String splashImg) {
        // The parameter differs from the field only in case, so this assigns the field; giving the
        // parameter the field's exact name would make it assign to itself.
        SplashImg = splashImg;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getDisplayTime() {
        return DisplayTime;
    }

    public void setDisplayTime(String displayTime) {
        DisplayTime = displayTime;
    }

    public BookShelfTopRecom getSplashRecom() {
        return SplashRecom;
    }

    public void setSplashRecom(BookShelfTopRecom recom) {
        SplashRecom = recom;
    }

}
