/*
 * Serializable log entry of six String fields, each with a getter and setter that store the value
 * unchanged.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * No field has an initialiser, so each getter returns null until its setter runs.
 */
public class RefererUserGiftLog implements Serializable {
    //引荐人头像地址
    private String headimg;
    //引荐人昵称
    private String nickname;
    //引荐人获赠原因
    private String giftreason;
    //引荐人获赠单位
    private String giftunit;
    //引荐人获赠数量
    private String giftnum;
    //引荐人获赠日志时间
    private String logtime;

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGiftreason() {
        return giftreason;
    }

    public void setGiftreason(String giftreason) {
        this.giftreason = giftreason;
    }

    public String getGiftunit() {
        return giftunit;
    }

    public void setGiftunit(String giftunit) {
        this.giftunit = giftunit;
    }

    public String getGiftnum() {
        return giftnum;
    }

    /**
     * The amount is text, so a caller adding amounts must parse it and decide how to treat null or
     * non-numeric values, since nothing here checks them.
     */
    public void setGiftnum(String giftnum) {
        this.giftnum = giftnum;
    }

    public String getLogtime() {
        return logtime;
    }

    public void setLogtime(String logtime) {
        this.logtime = logtime;
    }
}
