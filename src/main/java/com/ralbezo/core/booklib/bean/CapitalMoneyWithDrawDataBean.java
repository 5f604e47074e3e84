/*
 * Holds the reply to a withdrawal: a result string, a ConfirmBean, a code URL string and a
 * bind-info object. Each field is null until its setter runs. A reply that carries only the result
 * therefore leaves the other three null, and callers must check them.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * Note:零钱提现
 */
public class CapitalMoneyWithDrawDataBean implements Serializable{
    private String withdrawresult;
    private ConfirmBean confirm;
    private String withdrawcodeurl;
    private AlipayBindInfo alipaybindinfo;

    public String getWithdrawresult() {
        return withdrawresult;
    }

    public void setWithdrawresult(String withdrawresult) {
        this.withdrawresult = withdrawresult;
    }

    public ConfirmBean getConfirm() {
        return confirm;
    }

    public void setConfirm(ConfirmBean confirm) {
        this.confirm = confirm;
    }

    public String getWithdrawcodeurl() {
        return withdrawcodeurl;
    }

    public void setWithdrawcodeurl(String withdrawcodeurl) {
        this.withdrawcodeurl = withdrawcodeurl;
    }

    public AlipayBindInfo getAlipaybindinfo() {
        return alipaybindinfo;
    }

    public void setAlipaybindinfo(AlipayBindInfo alipaybindinfo) {
        this.alipaybindinfo = alipaybindinfo;
    }
}
