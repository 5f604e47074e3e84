/*
 * Serializable holder for sign-in state: four String fields, each read and written through its own
 * getter and setter, with no checks or conversion between them.
 */
package com.ralbezo.core.booklib.bean.fuli;

import java.io.Serializable;

/**
 *  签到信息
 */
public class SignInfoBean implements Serializable {
    /**
     * Fields start as null until a setter runs, and getters return them exactly as stored, so the
     * day count stays text and is never parsed here.
     */
    private String signmode; //签到模式
    private String signdays; //累计签到天数
    private String todaysign; //今日签到信息
    private String signjackpot; // 每日签到中奖类型
    public String getSignmode() {
        return signmode;
    }

    public void setSignmode(String signmode) {
        this.signmode = signmode;
    }

    public String getSigndays() {
        return signdays;
    }

    public void setSigndays(String signdays) {
        this.signdays = signdays;
    }

    public String getTodaysign() {
        return todaysign;
    }

    public void setTodaysign(String todaysign) {
        this.todaysign = todaysign;
    }

    public String getSignjackpot() {
        return signjackpot;
    }

    public void setSignjackpot(String signjackpot) {
        this.signjackpot = signjackpot;
    }
}
