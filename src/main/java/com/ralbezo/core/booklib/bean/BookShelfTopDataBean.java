/*
 * Groups the top-of-bookshelf data: two reading figures held as strings, one BookShelfTopRecom, a
 * list of them and a list of BookRecomInfo. All fields start null, and setters keep the given
 * objects as they are, lists included, so the bean shares those lists with the caller.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Note:书架顶部数据
 */
public class BookShelfTopDataBean implements Serializable {
    private String weekread;
    private String todayread;
    /**
     * This single entry is separate from the toplist entries below, and either may be set without
     * the other.
     */
    private BookShelfTopRecom toprecom;
    private List<BookShelfTopRecom> toplist;
    private List<BookRecomInfo> bookrecom;

    public String getWeekread() {
        return weekread;
    }

    public void setWeekread(String weekread) {
        this.weekread = weekread;
    }

    public String getTodayread() {
        return todayread;
    }

    public void setTodayread(String todayread) {
        this.todayread = todayread;
    }

    public BookShelfTopRecom getToprecom() {
        return toprecom;
    }

    public void setToprecom(BookShelfTopRecom toprecom) {
        this.toprecom = toprecom;
    }

    public List<BookShelfTopRecom> getToplist() {
        return toplist;
    }

    public void setToplist(List<BookShelfTopRecom> toplist) {
        this.toplist = toplist;
    }

    public List<BookRecomInfo> getBookrecom() {
        return bookrecom;
    }

    public void setBookrecom(List<BookRecomInfo> bookrecom) {
        this.bookrecom = bookrecom;
    }
}
