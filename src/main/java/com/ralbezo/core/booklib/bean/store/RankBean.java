/*
 * Serializable holder describing one ranking list, with three String fields read and written only
 * through plain getter and setter pairs.
 */
package com.ralbezo.core.booklib.bean.store;

import java.io.Serializable;

/**
 * 书城排行榜
 */

public class RankBean implements Serializable {
    /**
     * The identifier is held as text, so comparing it is a string comparison, not a numeric one.
     */
    private String ranktype; //排行榜编号
    private String rankname;//排行榜名称
    private String rankdesc;//排行榜描述
    public String getRanktype() {
        return ranktype;
    }

    public void setRanktype(String ranktype) {
        this.ranktype = ranktype;
    }

    public String getRankname() {
        return rankname;
    }

    public void setRankname(String rankname) {
        this.rankname = rankname;
    }

    public String getRankdesc() {
        return rankdesc;
    }

    public void setRankdesc(String rankdesc) {
        this.rankdesc = rankdesc;
    }

}
