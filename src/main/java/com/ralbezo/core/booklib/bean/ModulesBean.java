/*
 * Serializable description of one module, made of a display mode and a name as Strings, a list of
 * BookInfo items, an optional BookShelfTopRecom and an int viewType.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

public class ModulesBean implements Serializable {
    //模块展示方式
    private String displaymodule;
    //模块名称
    private String modulename;
    //数据集
    private List<BookInfo> moduledata;
    //更多推荐
    private BookShelfTopRecom morerecom;
    /**
     * Nothing in this class derives it from displaymodule, and it stays 0 until setViewType is
     * called.
     */
    private int viewType;

    public String getDisplaymodule() {
        return displaymodule;
    }

    public void setDisplaymodule(String displaymodule) {
        this.displaymodule = displaymodule;
    }

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public List<BookInfo> getModuledata() {
        return moduledata;
    }

    /**
     * Stores the list reference itself, so later changes to that list by the caller show up
     * through getModuledata.
     */
    public void setModuledata(List<BookInfo> moduledata) {
        this.moduledata = moduledata;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public BookShelfTopRecom getMorerecom() {
        return morerecom;
    }

    public void setMorerecom(BookShelfTopRecom morerecom) {
        this.morerecom = morerecom;
    }
}
