/*
 * Gathers the data for one index page into a single bean: several strings, a SignInfoBean, an
 * InviteUserBean, one BookShelfTopRecom, and four lists drawn from the fuli package plus
 * BannerDataBean. Nothing is computed here; each setter stores the given object or list directly,
 * and each getter hands back that same reference. Values such as jinbi, tixianrate, videomoney and
 * todayread are strings, so any arithmetic on them needs the caller to parse them and handle null.
 */
package com.ralbezo.core.booklib.bean;

import com.ralbezo.core.booklib.bean.fuli.InviteUserBean;
import com.ralbezo.core.booklib.bean.fuli.PicNavBean;
import com.ralbezo.core.booklib.bean.fuli.ReadGiftBean;
import com.ralbezo.core.booklib.bean.fuli.SignInfoBean;
import com.ralbezo.core.booklib.bean.fuli.TaskListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Note:福利首页数据
 */
public class FuLiIndexBean implements Serializable {
    private String jinbi;
    private String tixianrate;
    private String topright;
    private SignInfoBean signinfo;
    private String videomoney;
    /**
     * This text goes with the luckrecom entry below, and either one can be null on its own.
     */
    private String lucktext;
    private BookShelfTopRecom luckrecom;
    private String todayread;
    /**
     * The lists start as null, not empty, so callers must tell a missing list apart from an empty
     * one before iterating.
     */
    private List<ReadGiftBean> readgift;
    private InviteUserBean inviteuser;
    private List<BannerDataBean> bannerdata;
    private List<TaskListBean> tasklist;
    private List<PicNavBean> picnav;

    public String getJinbi() {
        return jinbi;
    }

    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }

    public String getTixianrate() {
        return tixianrate;
    }

    public void setTixianrate(String tixianrate) {
        this.tixianrate = tixianrate;
    }

    public String getTopright() {
        return topright;
    }

    public void setTopright(String topright) {
        this.topright = topright;
    }

    public SignInfoBean getSigninfo() {
        return signinfo;
    }

    public void setSigninfo(SignInfoBean signinfo) {
        this.signinfo = signinfo;
    }

    public String getVideomoney() {
        return videomoney;
    }

    public void setVideomoney(String videomoney) {
        this.videomoney = videomoney;
    }

    public String getLucktext() {
        return lucktext;
    }

    public void setLucktext(String lucktext) {
        this.lucktext = lucktext;
    }

    public BookShelfTopRecom getLuckrecom() {
        return luckrecom;
    }

    public void setLuckrecom(BookShelfTopRecom luckrecom) {
        this.luckrecom = luckrecom;
    }

    public String getTodayread() {
        return todayread;
    }

    public void setTodayread(String todayread) {
        this.todayread = todayread;
    }

    public List<ReadGiftBean> getReadgift() {
        return readgift;
    }

    /**
     * Keeps the caller's list rather than a copy, so edits made to it later are visible through
     * getReadgift. The other list setters here behave the same way.
     */
    public void setReadgift(List<ReadGiftBean> readgift) {
        this.readgift = readgift;
    }

    public InviteUserBean getInviteuser() {
        return inviteuser;
    }

    public void setInviteuser(InviteUserBean inviteuser) {
        this.inviteuser = inviteuser;
    }

    public List<BannerDataBean> getBannerdata() {
        return bannerdata;
    }

    public void setBannerdata(List<BannerDataBean> bannerdata) {
        this.bannerdata = bannerdata;
    }

    public List<TaskListBean> getTasklist() {
        return tasklist;
    }

    public void setTasklist(List<TaskListBean> tasklist) {
        this.tasklist = tasklist;
    }

    public List<PicNavBean> getPicnav() {
        return picnav;
    }

    public void setPicnav(List<PicNavBean> picnav) {
        this.picnav = picnav;
    }
}
