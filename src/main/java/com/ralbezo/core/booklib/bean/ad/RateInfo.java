/*
 * Holds one String value per provider key, each starting at "0"; AdProviderInfo uses it for
 * llnoadrate and RateDetailInfo for each ad type.
 */
package com.ralbezo.core.booklib.bean.ad;

import java.io.Serializable;

public class RateInfo  implements Serializable {
    /**
     * Values are strings, so a ratio must be parsed before use; the "0" default parses to zero,
     * but a setter given null or non-numeric text leaves a value that Integer.parseInt rejects.
     */
    private String gdt="0";  //广点通
    private String csj="0";  //穿山甲
    private String ll="0";   //流量平台
    private String admob="0";    //admob
    private String hmsad="0";    //华为广告

    public String getGdt() {
        return gdt;
    }

    public void setGdt(String gdt) {
        this.gdt = gdt;
    }

    public String getCsj() {
        return csj;
    }

    public void setCsj(String csj) {
        this.csj = csj;
    }

    public String getLl() {
        return ll;
    }

    public void setLl(String ll) {
        this.ll = ll;
    }

    public String getAdmob() {
        return admob;
    }

    public void setAdmob(String admob) {
        this.admob = admob;
    }

    public String getHmsad() {
        return hmsad;
    }

    public void setHmsad(String hmsad) {
        this.hmsad = hmsad;
    }
}
