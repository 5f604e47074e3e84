/*
 * Serializable pair of a text String and a BookShelfTopRecom, both null until set and returned by
 * reference exactly as stored.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class RecomActionBean implements Serializable{
    private String recomtext;
    private BookShelfTopRecom recom;

    public String getRecomtext() {
        return recomtext;
    }

    public void setRecomtext(String recomtext) {
        this.recomtext = recomtext;
    }

    public BookShelfTopRecom getRecom() {
        return recom;
    }

    public void setRecom(BookShelfTopRecom recom) {
        this.recom = recom;
    }
}
