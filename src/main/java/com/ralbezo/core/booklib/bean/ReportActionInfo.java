/*
 * Serializable holder of two Strings, a list of BookShelfTopRecom entries and a nested
 * RecomActionBean, with plain accessors.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

public class ReportActionInfo implements Serializable{

    private String daibi;
    private String userdaili;
    private List<BookShelfTopRecom> actionlist;
    private RecomActionBean recomaction;

    public String getDaibi() {
        return daibi;
    }

    public void setDaibi(String daibi) {
        this.daibi = daibi;
    }

    public String getUserdaili() {
        return userdaili;
    }

    public void setUserdaili(String userdaili) {
        this.userdaili = userdaili;
    }

    public List<BookShelfTopRecom> getActionlist() {
        return actionlist;
    }

    /**
     * Stores the given list reference, so the list returned by getActionlist is the same object
     * and changes to it are shared with the caller.
     */
    public void setActionlist(List<BookShelfTopRecom> actionlist) {
        this.actionlist = actionlist;
    }

    public RecomActionBean getRecomaction() {
        return recomaction;
    }

    public void setRecomaction(RecomActionBean recomaction) {
        this.recomaction = recomaction;
    }
}
