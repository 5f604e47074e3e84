/*
 * Holds one record of six strings plus two BookShelfTopRecom entries, one for own and one for
 * friend. Fields start null and are set one at a time. Status is kept as text, so any status check
 * compares strings rather than numbers.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * Note:公众号数据
 */
public class GzhDataInfo implements Serializable{
    private String gzhid;
    private String gzhname;
    private String gzhintro;
    private String gzhimage;
    private String gzhstatus;
    private String gzhgift;
    /**
     * The two entries are independent objects, so either may be absent while the other is set.
     */
    private BookShelfTopRecom ownrecom;
    private BookShelfTopRecom friendrecom;

    public String getGzhid() {
        return gzhid;
    }

    public void setGzhid(String gzhid) {
        this.gzhid = gzhid;
    }

    public String getGzhname() {
        return gzhname;
    }

    public void setGzhname(String gzhname) {
        this.gzhname = gzhname;
    }

    public String getGzhintro() {
        return gzhintro;
    }

    public void setGzhintro(String gzhintro) {
        this.gzhintro = gzhintro;
    }

    public String getGzhimage() {
        return gzhimage;
    }

    public void setGzhimage(String gzhimage) {
        this.gzhimage = gzhimage;
    }

    public String getGzhstatus() {
        return gzhstatus;
    }

    public void setGzhstatus(String gzhstatus) {
        this.gzhstatus = gzhstatus;
    }

    public String getGzhgift() {
        return gzhgift;
    }

    public void setGzhgift(String gzhgift) {
        this.gzhgift = gzhgift;
    }

    public BookShelfTopRecom getOwnrecom() {
        return ownrecom;
    }

    public void setOwnrecom(BookShelfTopRecom ownrecom) {
        this.ownrecom = ownrecom;
    }

    public BookShelfTopRecom getFriendrecom() {
        return friendrecom;
    }

    public void setFriendrecom(BookShelfTopRecom friendrecom) {
        this.friendrecom = friendrecom;
    }
}
