/*
 * Holds an exit ad's type, title, text and one BookShelfTopRecom entry. All four fields start
 * null, so callers must check exitrecom before reading it, even though a created BookShelfTopRecom
 * returns empty strings instead of null.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class ExitAdInfo  implements Serializable{
    private String exitadtype;
    private String exittitle;
    private String exittext;
    private BookShelfTopRecom exitrecom;

    public String getExitadtype() {
        return exitadtype;
    }

    public void setExitadtype(String exitadtype) {
        this.exitadtype = exitadtype;
    }

    public String getExittitle() {
        return exittitle;
    }

    public void setExittitle(String exittitle) {
        this.exittitle = exittitle;
    }

    public String getExittext() {
        return exittext;
    }

    public void setExittext(String exittext) {
        this.exittext = exittext;
    }

    public BookShelfTopRecom getExitrecom() {
        return exitrecom;
    }

    public void setExitrecom(BookShelfTopRecom exitrecom) {
        this.exitrecom = exitrecom;
    }
}
