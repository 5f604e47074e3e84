/*
 * Holds one String value per provider key plus two RateInfo-based holders for the ll provider. The
 * provider fields start at "0", while llnoadrate and ratedetail have no initializer and stay null
 * until set. RateDetailInfo splits values per ad type, and llnoadrate holds a separate set.
 */
package com.ralbezo.core.booklib.bean.ad;

import java.io.Serializable;

public class AdProviderInfo  implements Serializable {
    /**
     * With these defaults, a newly constructed instance reports "0" for every provider until a
     * setter changes it.
     */
    private String gdt="0";  //广点通
    private String csj="0";  //穿山甲
    private String ll="0";   //流量平台
    private String admob="0";    //admob
    private String hmsad="0";    //华为广告

    //流量平台使用本地内置流量广告时比例
    private RateInfo llnoadrate;
    private RateDetailInfo ratedetail; //流量平台分广告类型的比例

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

    public RateInfo getLlnoadrate() {
        return llnoadrate;
    }

    public void setLlnoadrate(RateInfo llnoadrate) {
        this.llnoadrate = llnoadrate;
    }

    public RateDetailInfo getRatedetail() {
        return ratedetail;
    }

    public void setRatedetail(RateDetailInfo ratedetail) {
        this.ratedetail = ratedetail;
    }
}
