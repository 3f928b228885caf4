// Stand-in for Kuaishou's SDK BaseRequest: a request's body as JSON (the stand-in sends none).
package com.kwad.sdk.core.network;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest {

    protected final JSONObject body = new JSONObject();

    public void putBody(String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
