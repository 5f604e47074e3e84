package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * One winner of the jackpot and the prize.
 */
public class JackListBean implements Serializable {
    private String nickname;
    private String prize;
}
