// Stand-in for the Facebook SDK's GraphRequest, which no registry serves. No network: the "me"
// path is answered from the given access token's login (fields id, name, picture, as asked for in
// the "fields" parameter); without a token, or for other paths, the answer has no JSON object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.callback = callback;
    }

    /** Posts callback.onCompleted to the main looper. */
    public void executeAsync() {
        final GraphResponse response = new GraphResponse(answer());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }

    private JSONObject answer() {
        if (accessToken == null || !"me".equals(graphPath)) {
            return null;
        }
        String fields = parameters != null ? parameters.getString("fields") : null;
        try {
            JSONObject me = new JSONObject();
            for (String field : (fields != null ? fields : "id,name").split(",")) {
                field = field.trim();
                if (field.equals("id")) {
                    me.put("id", accessToken.userId);
                } else if (field.equals("name")) {
                    me.put("name", accessToken.name);
                } else if (field.equals("picture")) {
                    me.put("picture", new JSONObject().put("data", new JSONObject().put("url", accessToken.picture)));
                }
            }
            return me;
        } catch (JSONException e) {
            return null;
        }
    }
}
