/*
 * Holds a rest-money value, a daibi value and a change rate, all as strings, plus a ShareBean. The
 * rate is only stored and never applied here. Any conversion between the values falls to the
 * caller, which must parse the strings and handle null.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * Desc: 零钱信息
 */
public class DaiBiMoneyExchangeInfoBean implements Serializable {
    private String restmoney;
    private String daibi;
    private String changerate;
    private ShareBean sharelink;

    public String getRestmoney() {
        return restmoney;
    }

    public void setRestmoney(String restmoney) {
        this.restmoney = restmoney;
    }

    public String getDaibi() {
        return daibi;
    }

    public void setDaibi(String daibi) {
        this.daibi = daibi;
    }

    public String getChangerate() {
        return changerate;
    }

    public void setChangerate(String changerate) {
        this.changerate = changerate;
    }

    public ShareBean getSharelink() {
        return sharelink;
    }

    public void setSharelink(ShareBean sharelink) {
        this.sharelink = sharelink;
    }
}
