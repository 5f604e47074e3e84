package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page made of modules.
 */
public class PageData implements Serializable {
    private String pageid;
    private String pagetitle;
    private List<ModulesBean> modules;
}
