// Stand-in for Kuaishou's SDK BaseResultData: an answer's result code and message.
package com.kwad.sdk.core.response.model;

import org.json.JSONObject;

public class BaseResultData {

    public int result;
    public String errorMsg;

    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        result = json.optInt("result");
        errorMsg = json.optString("errorMsg");
    }
}
