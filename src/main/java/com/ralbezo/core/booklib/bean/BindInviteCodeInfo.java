package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * invitecode is the user's own code; referercode is the code already bound, "" if none.
 */
public class BindInviteCodeInfo implements Serializable {
    private String invitecode;
    private String referercode;

    public String getInvitecode() {
        return invitecode;
    }

    public String getReferercode() {
        return referercode;
    }
}
