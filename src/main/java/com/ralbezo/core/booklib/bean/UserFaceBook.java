package com.ralbezo.core.booklib.bean;

import android.net.Uri;

import java.io.Serializable;

/**
 * The Facebook profile of a login: id, name and picture. It is handed over directly and never
 * serialized, so the Uri field does not need to be Serializable.
 */
public class UserFaceBook implements Serializable {
    private String id;
    private String name;
    private Uri picture;

    public UserFaceBook(String id, String name, Uri picture) {
        this.id = id;
        this.name = name;
        this.picture = picture;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPicture() {
        return picture;
    }
}
