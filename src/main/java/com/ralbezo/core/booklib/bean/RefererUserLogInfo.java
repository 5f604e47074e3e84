package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Invited users: their count, the total reward and the list.
 */
public class RefererUserLogInfo implements Serializable {
    private String usercnt;
    private String totalreward;
    private List<UserListInfo> userlist;
}
