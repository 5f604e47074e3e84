package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * The Alipay account bound for withdrawals.
 */
public class AlipayBindInfo implements Serializable {
    private String account;
    private String realname;
}
