package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * A banner image; a tap runs recom.
 */
public class BannerInfo implements Serializable {
    private String bannerimg;
    private BookShelfTopRecom recom;
}
