// Stand-in for the Facebook SDK's AccessToken, which no registry serves: the token of the current
// login, with the name and picture of that login's user for the Graph "me" request.
package com.facebook;

public class AccessToken {
    private static AccessToken current;

    final String token;
    final String userId;
    final String name;
    final String picture;

    public AccessToken(String token, String userId, String name, String picture) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.picture = picture;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
