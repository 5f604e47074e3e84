/*
 * Holds a confirmation's title, content and one BookShelfTopRecom entry, all null until set.
 * CapitalMoneyWithDrawDataBean nests it through its confirm field.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class ConfirmBean implements Serializable{
    private String confirmtitle;
    private String confirmcontent;
    private BookShelfTopRecom confirmrecom;

    public String getConfirmtitle() {
        return confirmtitle;
    }

    public void setConfirmtitle(String confirmtitle) {
        this.confirmtitle = confirmtitle;
    }

    public String getConfirmcontent() {
        return confirmcontent;
    }

    public void setConfirmcontent(String confirmcontent) {
        this.confirmcontent = confirmcontent;
    }

    public BookShelfTopRecom getConfirmrecom() {
        return confirmrecom;
    }

    public void setConfirmrecom(BookShelfTopRecom confirmrecom) {
        this.confirmrecom = confirmrecom;
    }
}
