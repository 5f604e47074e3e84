package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * One banner of the user centre or the fuli page; a tap runs recom.
 */
public class BannerDataBean implements Serializable {
    private String bannerimg;
    private BookShelfTopRecom recom;

    public String getBannerimg() {
        return bannerimg;
    }

    public BookShelfTopRecom getRecom() {
        return recom;
    }
}
