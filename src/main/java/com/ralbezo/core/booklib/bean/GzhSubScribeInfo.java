/*
 * Serializable carrier for two Strings, gzhdata and qrcode, and one nested BookShelfTopRecom named
 * helprecom, each exposed through a plain getter and setter.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class GzhSubScribeInfo implements Serializable {
    private String gzhdata;
    /**
     * Null until setHelprecom is called, and the getter hands back the same object that was
     * stored.
     */
    private BookShelfTopRecom helprecom;
    private String qrcode;

    public String getGzhdata() {
        return gzhdata;
    }

    public void setGzhdata(String gzhdata) {
        this.gzhdata = gzhdata;
    }

    public BookShelfTopRecom getHelprecom() {
        return helprecom;
    }

    public void setHelprecom(BookShelfTopRecom helprecom) {
        this.helprecom = helprecom;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

}
