/*
 * Holds the id and title of one chapter as an entry of BookChapterList.
 */
package com.ralbezo.core.booklib.bean.book;

import java.io.Serializable;

/**
 * One entry of a chapter list.
 */
public class ChapterListItem implements Serializable {
    /**
     * There are no setters, so these fields are only ever read through the getters.
     */
    private String chapterid;
    private String chaptertitle;

    public String getChapterid() {
        return chapterid;
    }

    public String getChaptertitle() {
        return chaptertitle;
    }
}
