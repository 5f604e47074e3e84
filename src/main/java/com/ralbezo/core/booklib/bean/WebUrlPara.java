package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * What the web screen opens: the URL, the URL currently shown, whether the loading popup shows,
 * and how links open (Blank opens them in a new web screen).
 */
public class WebUrlPara implements Serializable {
    private String url;
    private String currentUrl;
    private boolean showLoadingPopUp = true;
    private LinkOpenTypeEnum linkOpenType;

    public enum LinkOpenTypeEnum {
        Blank
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public boolean getShowLoadingPopUp() {
        return showLoadingPopUp;
    }

    public LinkOpenTypeEnum getLinkOpenType() {
        return linkOpenType;
    }
}
