/*
 * Serializable holder for one read-reward record: three String fields, each exposed through a
 * plain getter and setter pair, with no validation or conversion.
 */
package com.ralbezo.core.booklib.bean.fuli;

import java.io.Serializable;

/**
 * 阅读豆获取信息
 */
public class ReadGiftBean implements Serializable {
    /**
     * Every value is kept as text, so any numeric use needs parsing elsewhere; fields stay null
     * until set.
     */
    private String readtime;//阅读时长
    private String readgift;//可领取阅读豆数量
    private String status;//领取状态

    public String getReadtime() {
        return readtime;
    }

    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }

    public String getReadgift() {
        return readgift;
    }

    public void setReadgift(String readgift) {
        this.readgift = readgift;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
