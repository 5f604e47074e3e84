package com.ralbezo.core.booklib.bean.store;

import com.ralbezo.core.booklib.bean.BookInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The books of one rank list.
 */
public class BookRankDataBean implements Serializable {
    private String ranktype;
    private List<BookInfo> booklist;
}
