package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class PicNotifyInfo implements Serializable{

    /**
     * This field has no getter or setter, so outside code cannot reach it directly.
     */
    private String RecomText;

    private String edit_26c4d456_74c0_4157_bae7_1217e6dc447c() {
        return "edit_26c4d456_74c0_4157_bae7_1217e6dc447c";
    }
}
