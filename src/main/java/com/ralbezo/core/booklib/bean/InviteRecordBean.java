/*
 * Serializable record of seven String fields, each with a matching getter and setter that stores
 * the value unchanged.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * No field has an initialiser, so a record built without calling the setters returns null from all
 * seven getters.
 */
public class InviteRecordBean implements Serializable {
    //邀请者昵称
    private String nickname;
    //邀请者头像图片地址
    private String headimg;
    //微信名称
    private String wxname;
    //日志添加时间
    private String logtime;
    //是否注册显示描述
    private String statusdesc;
    //邀请提示信息
    private String statusmessage;
    //提示信息颜色
    private String msgcolor;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getWxname() {
        return wxname;
    }

    public void setWxname(String wxname) {
        this.wxname = wxname;
    }

    public String getLogtime() {
        return logtime;
    }

    /**
     * The time is stored as text with no parsing or format check, so sorting records by time
     * requires parsing it elsewhere.
     */
    public void setLogtime(String logtime) {
        this.logtime = logtime;
    }

    public String getStatusdesc() {
        return statusdesc;
    }

    public void setStatusdesc(String statusdesc) {
        this.statusdesc = statusdesc;
    }

    public String getStatusmessage() {
        return statusmessage;
    }

    public void setStatusmessage(String statusmessage) {
        this.statusmessage = statusmessage;
    }

    public String getMsgcolor() {
        return msgcolor;
    }

    /**
     * The colour is kept as raw text, and nothing in this class converts it or rejects a malformed
     * value.
     */
    public void setMsgcolor(String msgcolor) {
        this.msgcolor = msgcolor;
    }


}
