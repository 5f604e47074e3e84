/*
 * Asks the Facebook Graph API for the current user's id, name and picture, and delivers the
 * response to the given callback.
 */
package com.ralbezo.core.booklib.net;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

/**
 * Asks the Facebook Graph API for the signed-in user's profile.
 */
public class UserRequest {
    public static void makeUserRequest(GraphRequest.Callback callback) {
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,picture");
        // executeAsync runs the request in the background.
        new GraphRequest(AccessToken.getCurrentAccessToken(), "me", parameters, HttpMethod.GET, callback).executeAsync();
    }
}
