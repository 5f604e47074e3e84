/*
 * Serializable holder of two Strings, adno and adimage, and a nested BookShelfTopRecom, each
 * exposed through plain accessors with no checks.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class RightFloatDataBean implements Serializable {
    //广告编号
    private String adno;
    //广告图片
    private String adimage;
    //广告推荐
    private BookShelfTopRecom adrecom;

    public String getAdno() {
        return adno;
    }

    public void setAdno(String adno) {
        this.adno = adno;
    }

    public String getAdimage() {
        return adimage;
    }

    public void setAdimage(String adimage) {
        this.adimage = adimage;
    }

    public BookShelfTopRecom getAdrecom() {
        return adrecom;
    }

    /**
     * Null until this setter runs, and the getter returns that same object.
     */
    public void setAdrecom(BookShelfTopRecom adrecom) {
        this.adrecom = adrecom;
    }
}
