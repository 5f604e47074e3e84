package com.ralbezo.core.booklib.message;

/**
 * EventBus event for a finished third-party sign-in; eventcode 1001 starts the auto-login.
 */
public class ThirdLoginMessage {
    public int eventcode;
    public String opensite;
    public String unionid;
    public String nickname;
    public String headimg;
    public String sex;
}
