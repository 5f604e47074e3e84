/*
 * Serializable holder that groups one BookShelfTopRecom, two lists, two Strings and a ShareBean,
 * storing and returning each exactly as passed with no copying or checks.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

public class InviteIndexBean implements Serializable {
    private BookShelfTopRecom rightrecom;
    /**
     * Both list fields keep the caller's list reference, so adding to the list returned by
     * getTopnews or getStepdata changes this bean's contents.
     */
    private List<String> topnews;
    private String usercode;
    /**
     * Held as a String rather than a number, so code that compares or sums it must parse it first
     * and handle null or non-numeric text.
     */
    private String invitecnt;
    private List<StepDataInfo> stepdata;
    private ShareBean sharelink;

    public BookShelfTopRecom getRightrecom() {
        return rightrecom;
    }

    public void setRightrecom(BookShelfTopRecom rightrecom) {
        this.rightrecom = rightrecom;
    }

    public List<String> getTopnews() {
        return topnews;
    }

    public void setTopnews(List<String> topnews) {
        this.topnews = topnews;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getInvitecnt() {
        return invitecnt;
    }

    public void setInvitecnt(String invitecnt) {
        this.invitecnt = invitecnt;
    }

    public List<StepDataInfo> getStepdata() {
        return stepdata;
    }

    public void setStepdata(List<StepDataInfo> stepdata) {
        this.stepdata = stepdata;
    }

    public ShareBean getSharelink() {
        return sharelink;
    }

    public void setSharelink(ShareBean sharelink) {
        this.sharelink = sharelink;
    }
}
