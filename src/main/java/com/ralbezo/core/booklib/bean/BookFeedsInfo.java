package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * One book in the discover feed.
 */
public class BookFeedsInfo implements Serializable {
    private String bookid;
    private String bookname;
    private String bookimage;
    private String displaytext;
}
