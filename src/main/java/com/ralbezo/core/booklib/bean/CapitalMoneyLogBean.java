/*
 * Holds one log record of a money change as six strings: a data type, a status, the changed
 * amount, a name, a reason and a log time. Nothing is parsed or checked, so the amount and time
 * stay in whatever text form they were set in, and each field is null until set.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class CapitalMoneyLogBean implements Serializable {
    private String datatype;
    private String moneystatus;
    private String changemoney;
    private String moneyname;
    private String changereason;
    private String logtime;

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public String getMoneystatus() {
        return moneystatus;
    }

    public void setMoneystatus(String moneystatus) {
        this.moneystatus = moneystatus;
    }

    public String getChangemoney() {
        return changemoney;
    }

    public void setChangemoney(String changemoney) {
        this.changemoney = changemoney;
    }

    public String getMoneyname() {
        return moneyname;
    }

    public void setMoneyname(String moneyname) {
        this.moneyname = moneyname;
    }

    public String getChangereason() {
        return changereason;
    }

    public void setChangereason(String changereason) {
        this.changereason = changereason;
    }

    public String getLogtime() {
        return logtime;
    }

    public void setLogtime(String logtime) {
        this.logtime = logtime;
    }
}
