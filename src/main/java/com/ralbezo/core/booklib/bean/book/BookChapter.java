package com.ralbezo.core.booklib.bean.book;

import android.content.Context;

import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;

import java.io.Serializable;

/**
 * One chapter of a book with the ids of its neighbours. Chapters are cached per book, keyed by
 * chapter id.
 */
public class BookChapter implements Serializable {
    private String bookid;
    private String chapterid;
    private String chaptertitle;
    private String chaptercontent;
    private String prechapterid;
    private String nextchapterid;
    private String readsex;

    public String getChapterID() {
        return chapterid;
    }

    public String getChapterTitle() {
        return chaptertitle;
    }

    public String getChapterContent() {
        return chaptercontent;
    }

    public String getPreChapterID() {
        return prechapterid;
    }

    public String getNextChapterID() {
        return nextchapterid;
    }

    public String getReadSex() {
        return readsex;
    }

    /**
     * A chapter can be shown only when it has an id and some content.
     */
    public boolean CheckChapterValid() {
        return StringUtility.isNotNull(chapterid) && StringUtility.isNotNull(chaptercontent);
    }

    /**
     * Returns null when the chapter is not cached.
     */
    public static BookChapter GetChapterInfoFromCache(Context ctx, String bookid, String chapterid) {
        IndexDataCache<BookChapter> cache = new IndexDataCache<BookChapter>(ctx, "bookchapter");
        return cache.GetCacheData("book" + bookid, chapterid);
    }

    public static void CacheBookChapterInfo(Context ctx, String bookid, String chapterId, BookChapter chapter) {
        IndexDataCache<BookChapter> cache = new IndexDataCache<BookChapter>(ctx, "bookchapter");
        cache.CacheIndexData("book" + bookid, chapterId, chapter, 1);
    }
}
