package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The books of one tag for one rank type.
 */
public class TagBookListInfo implements Serializable {
    private String tagid;
    private String ranktype;
    private List<BookInfo> booklist;

    public List<BookInfo> getBooklist() {
        return booklist;
    }
}
