/*
 * Holds the flow and banner strings for one reading theme, the only two placements with per-theme
 * values under AdConfigInfo's readthemead; both start null.
 */
package com.ralbezo.core.booklib.bean.ad;

import java.io.Serializable;

public class ReadThemeInfo  implements Serializable {
    private String ad_flow;
    private String ad_banner;

    public String getAd_flow() {
        return ad_flow;
    }

    public void setAd_flow(String ad_flow) {
        this.ad_flow = ad_flow;
    }

    public String getAd_banner() {
        return ad_banner;
    }

    public void setAd_banner(String ad_banner) {
        this.ad_banner = ad_banner;
    }
}
