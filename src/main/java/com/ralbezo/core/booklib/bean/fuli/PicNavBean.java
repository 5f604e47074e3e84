package com.ralbezo.core.booklib.bean.fuli;

import com.ralbezo.core.booklib.bean.BookShelfTopRecom;

import java.io.Serializable;

/**
 * A picture entry of the fuli page; a tap runs recom.
 */
public class PicNavBean implements Serializable {
    private String picimg;
    private BookShelfTopRecom recom;
}
