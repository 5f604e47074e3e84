package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer carrying a list. code 0 is success; otherwise message says why.
 */
public class BaseArrayBean<T> implements Serializable {
    private int code;
    private String message;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
