/*
 * Adapts a Facebook Graph request callback to IGetUserResponse. The constructor wraps the caller's
 * listener in a GraphRequest.Callback, and getCallback hands that callback out for the request.
 * Each completed response goes through toUser and then to the listener.
 */
package com.ralbezo.core.booklib.callbacks;

import android.net.Uri;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.ralbezo.core.booklib.bean.UserFaceBook;

import org.json.JSONObject;

/**
 * Turns the Graph "me" answer into a UserFaceBook for the response; null when there is no profile.
 */
public class GetUserCallback {
    public interface IGetUserResponse {
        void onCompleted(UserFaceBook user);
    }

    private GraphRequest.Callback callback;

    public GetUserCallback(final IGetUserResponse response) {
        callback = new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {
                response.onCompleted(toUser(graphResponse.getJSONObject()));
            }
        };
    }

    private static UserFaceBook toUser(JSONObject user) {
        // A response with no JSON body gives the listener null instead of a profile.
        if (user == null) {
            return null;
        }
        String picture = "";
        // A missing picture or picture.data object leaves the URL empty. A missing id or name
        // becomes an empty string through optString.
        JSONObject pictureData = user.optJSONObject("picture") == null ? null : user.optJSONObject("picture").optJSONObject("data");
        if (pictureData != null) {
            picture = pictureData.optString("url");
        }
        return new UserFaceBook(user.optString("id"), user.optString("name"), Uri.parse(picture));
    }

    public GraphRequest.Callback getCallback() {
        return callback;
    }
}
