package com.ralbezo.core.booklib.bean;

import com.ralbezo.core.booklib.bean.store.RankBean;

import java.io.Serializable;
import java.util.List;

/**
 * A tag and the rank lists it offers.
 */
public class TagIndexInfo implements Serializable {
    private String tagid;
    private String tagname;
    private List<RankBean> ranklist;
}
