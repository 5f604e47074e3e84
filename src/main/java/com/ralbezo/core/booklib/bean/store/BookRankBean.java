package com.ralbezo.core.booklib.bean.store;

import java.io.Serializable;
import java.util.List;

/**
 * The rank lists offered for one gender.
 */
public class BookRankBean implements Serializable {
    private String gender;
    private List<RankBean> ranklist;
}
