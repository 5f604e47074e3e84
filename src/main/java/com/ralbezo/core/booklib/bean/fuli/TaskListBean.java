package com.ralbezo.core.booklib.bean.fuli;

import java.io.Serializable;

/**
 * One task of the fuli page: title, gift, intro and button text.
 */
public class TaskListBean implements Serializable {
    private String title;
    private String gift;
    private String intro;
    private String btntext;

    public String getTitle() {
        return title;
    }

    public String getGift() {
        return gift;
    }

    public String getIntro() {
        return intro;
    }

    public String getBtntext() {
        return btntext;
    }
}
