package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * A reading category; categoryid is also the read sex value.
 */
public class CategoryBean implements Serializable {
    private String categoryid;
    private String categoryname;

    public String getCategoryid() {
        return categoryid;
    }

    public String getCategoryname() {
        return categoryname;
    }
}
