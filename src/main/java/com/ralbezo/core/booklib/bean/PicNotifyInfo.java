/*
 * Serializable holder of one private String, RecomText, with no accessors declared.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

public class PicNotifyInfo implements Serializable{

    private String RecomText;
}
