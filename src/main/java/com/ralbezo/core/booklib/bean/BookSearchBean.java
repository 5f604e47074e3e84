package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Search answer: the keyword and the books found for it.
 */
public class BookSearchBean implements Serializable {
    private String keyword;
    private List<BookInfo> booklist;
}
