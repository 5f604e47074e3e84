package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * What a share shows: title, text, link and image.
 */
public class ShareBean implements Serializable {
    private String sharetitle;
    private String sharetext;
    private String shareurl;
    private String shareimg;
}
