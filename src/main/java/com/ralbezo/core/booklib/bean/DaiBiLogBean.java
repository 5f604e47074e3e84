/*
 * Holds one log row as five strings: a change type, a changed value, a name, a reason and a log
 * time. It has the same shape as CapitalMoneyLogBean but without the status field. Values are
 * stored as given with no parsing, and each stays null until set.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * Note:待币流水
 */
public class DaiBiLogBean implements Serializable {
    private String changetype;
    private String changedaibi;
    private String daibiname;
    private String changereason;
    private String logtime;

    public String getChangetype() {
        return changetype;
    }

    public void setChangetype(String changetype) {
        this.changetype = changetype;
    }

    public String getChangedaibi() {
        return changedaibi;
    }

    public void setChangedaibi(String changedaibi) {
        this.changedaibi = changedaibi;
    }

    public String getDaibiname() {
        return daibiname;
    }

    public void setDaibiname(String daibiname) {
        this.daibiname = daibiname;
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
