/*
 * Holds the chapter list of one book; each item gives a chapter's id and title.
 */
package com.ralbezo.core.booklib.bean.book;

import java.io.Serializable;
import java.util.List;

/**
 * The chapter list of one book.
 */
public class BookChapterList implements Serializable {
    private String bookid;
    private List<ChapterListItem> chapterlist;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ChapterListItem> getChapterList() {
        return chapterlist;
    }
}
