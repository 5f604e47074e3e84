package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * Answer carrying one object. code 0 is success; otherwise message says why.
 */
public class BaseObjectBean<T> implements Serializable {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
