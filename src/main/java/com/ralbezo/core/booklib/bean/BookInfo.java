package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * A book as shown in lists: name, cover image URL and a short text.
 */
public class BookInfo implements Serializable {
    private String bookid;
    private String bookname;
    private String bookimage;
    private String displaytext;

    public String getBookname() {
        return bookname;
    }

    public String getBookimage() {
        return bookimage;
    }

    public String getDisplaytext() {
        return displaytext;
    }
}
