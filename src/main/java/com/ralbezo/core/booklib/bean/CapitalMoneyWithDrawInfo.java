/*
 * Holds a remaining-balance string, a list of WithDrawListBean items and a tips string. The setter
 * keeps the caller's list itself, so a null list and an empty list stay distinct, and later edits
 * to the list appear through the getter.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Note:零钱提现
 */
public class CapitalMoneyWithDrawInfo implements Serializable {
    private String restmoney;
    private List<WithDrawListBean> withdrawlist;
    private String tips;

    public String getRestmoney() {
        return restmoney;
    }

    public void setRestmoney(String restmoney) {
        this.restmoney = restmoney;
    }

    public List<WithDrawListBean> getWithdrawlist() {
        return withdrawlist;
    }

    public void setWithdrawlist(List<WithDrawListBean> withdrawlist) {
        this.withdrawlist = withdrawlist;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
