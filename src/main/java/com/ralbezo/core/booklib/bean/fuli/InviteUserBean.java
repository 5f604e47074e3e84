package com.ralbezo.core.booklib.bean.fuli;

import java.io.Serializable;

/**
 * The user's invite code and how many users it brought.
 */
public class InviteUserBean implements Serializable {
    private String invitecode;
    private String invitecnt;
}
