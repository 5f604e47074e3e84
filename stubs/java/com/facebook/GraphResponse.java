// Stand-in for the Facebook SDK's GraphResponse, which no registry serves: the JSON answer of a
// Graph request (null when there was none).
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
