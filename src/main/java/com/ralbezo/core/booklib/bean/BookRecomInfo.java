package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * A recommendation line of the bookshelf top; a tap runs recom.
 */
public class BookRecomInfo implements Serializable {
    private String recomtext;
    private BookShelfTopRecom recom;
}
