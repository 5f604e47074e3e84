/*
 * Holds the data for one book's page in a mutable serializable bean: plain strings, a ShareBean, a
 * tag list, two BookShelfTopRecom entries and a list of related BookInfo items. Every field starts
 * as null and changes only through its setter. No method validates, derives or converts anything,
 * so values that look like counts are still text that callers must parse and null-check
 * themselves.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Note:书籍页面相关信息
 */
public class BookPageInfo implements Serializable {
    private String bookname;
    private String writername;
    private String bookimage;
    /**
     * Held as text, so no range or number format is enforced here.
     */
    private String wordcnt;
    private String renqi;
    private String reading;
    private String bookintro;
    private String classid;
    private String classname;
    private String endstatus;
    /**
     * Share details for the book; null until setSharelink runs.
     */
    private ShareBean sharelink;
    private String role;
    private List<String> tags;
    private String lastchaptername;
    private String lastchaptertime;
    private String firstchaptername;
    /**
     * The first chapter's content is kept whole as one string, and nothing here limits its length.
     */
    private String firstchaptercontent;
    /**
     * Both entries have the same type and may be null independently. A created BookShelfTopRecom
     * returns empty strings, but a missing one is plain null.
     */
    private BookShelfTopRecom bookrecom;
    private BookShelfTopRecom relaterecom;
    private List<BookInfo> relatebook;

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getWritername() {
        return writername;
    }

    public void setWritername(String writername) {
        this.writername = writername;
    }

    public String getBookimage() {
        return bookimage;
    }

    public void setBookimage(String bookimage) {
        this.bookimage = bookimage;
    }

    public String getWordcnt() {
        return wordcnt;
    }

    public void setWordcnt(String wordcnt) {
        this.wordcnt = wordcnt;
    }

    public String getRenqi() {
        return renqi;
    }

    public void setRenqi(String renqi) {
        this.renqi = renqi;
    }

    public String getReading() {
        return reading;
    }

    public void setReading(String reading) {
        this.reading = reading;
    }


    public String getBookintro() {
        return bookintro;
    }

    public void setBookintro(String bookintro) {
        this.bookintro = bookintro;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getEndstatus() {
        return endstatus;
    }

    public void setEndstatus(String endstatus) {
        this.endstatus = endstatus;
    }

    public ShareBean getSharelink() {
        return sharelink;
    }

    public void setSharelink(ShareBean sharelink) {
        this.sharelink = sharelink;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list show through
     * getTags. A null argument makes getTags return null rather than an empty list.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getLastchaptername() {
        return lastchaptername;
    }

    public void setLastchaptername(String lastchaptername) {
        this.lastchaptername = lastchaptername;
    }

    public String getLastchaptertime() {
        return lastchaptertime;
    }

    public void setLastchaptertime(String lastchaptertime) {
        this.lastchaptertime = lastchaptertime;
    }

    public String getFirstchaptername() {
        return firstchaptername;
    }

    public void setFirstchaptername(String firstchaptername) {
        this.firstchaptername = firstchaptername;
    }

    public String getFirstchaptercontent() {
        return firstchaptercontent;
    }

    public void setFirstchaptercontent(String firstchaptercontent) {
        this.firstchaptercontent = firstchaptercontent;
    }

    public BookShelfTopRecom getBookrecom() {
        return bookrecom;
    }

    public void setBookrecom(BookShelfTopRecom bookrecom) {
        this.bookrecom = bookrecom;
    }

    public BookShelfTopRecom getRelaterecom() {
        return relaterecom;
    }

    public void setRelaterecom(BookShelfTopRecom relaterecom) {
        this.relaterecom = relaterecom;
    }

    public List<BookInfo> getRelatebook() {
        return relatebook;
    }

    /**
     * The same reference rule as setTags applies: the list passed in is the one getRelatebook
     * returns.
     */
    public void setRelatebook(List<BookInfo> relatebook) {
        this.relatebook = relatebook;
    }
}
