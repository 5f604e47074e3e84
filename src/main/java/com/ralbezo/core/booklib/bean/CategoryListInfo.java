package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The category list of the user centre.
 */
public class CategoryListInfo implements Serializable {
    private List<CategoryBean> category;

    public List<CategoryBean> getCategory() {
        return category;
    }
}
