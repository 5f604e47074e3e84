/*
 * Groups one AdConfigInfo per provider key (gdt, csj, ll, admob, hmsad), so a single serializable
 * object carries every provider's configuration. No field has an initializer, so each stays null
 * until its setter runs and callers must check before reading.
 */
package com.ralbezo.core.booklib.bean.ad;

import java.io.Serializable;

public class AdCodeInfo  implements Serializable {
    /**
     * These keys match the String fields of AdProviderInfo and RateInfo one for one, so the same
     * key finds both a provider's config here and its value there.
     */
    private AdConfigInfo gdt;
    private AdConfigInfo csj;
    private AdConfigInfo ll;
    private AdConfigInfo admob;
    private AdConfigInfo hmsad;

    public AdConfigInfo getGdt() {
        return gdt;
    }

    public void setGdt(AdConfigInfo gdt) {
        this.gdt = gdt;
    }

    public AdConfigInfo getCsj() {
        return csj;
    }

    public void setCsj(AdConfigInfo csj) {
        this.csj = csj;
    }

    public AdConfigInfo getLl() {
        return ll;
    }

    public void setLl(AdConfigInfo ll) {
        this.ll = ll;
    }

    public AdConfigInfo getAdmob() {
        return admob;
    }

    public void setAdmob(AdConfigInfo admob) {
        this.admob = admob;
    }

    public AdConfigInfo getHmsad() {
        return hmsad;
    }

    public void setHmsad(AdConfigInfo hmsad) {
        this.hmsad = hmsad;
    }
}
