// Stand-in for Huawei HMS Account Kit (HUAWEI ID sign-in), which no registry serves: the signed-in
// HUAWEI ID account.
package com.huawei.hms.support.hwid.result;

import android.net.Uri;

/**
 * Keeps five fields only; the HMS class also offers getIdToken, getOpenId and getEmail.
 */
public class AuthHuaweiId {
    private final String unionId;
    private final String displayName;
    private final Uri avatarUri;
    private final int gender;
    private final String accessToken;

    public AuthHuaweiId(String unionId, String displayName, Uri avatarUri, int gender, String accessToken) {
        this.unionId = unionId;
        this.displayName = displayName;
        this.avatarUri = avatarUri;
        this.gender = gender;
        this.accessToken = accessToken;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }

    public int getGender() {
        return gender;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
