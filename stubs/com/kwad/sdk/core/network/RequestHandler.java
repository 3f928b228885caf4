// Stand-in for Kuaishou's SDK RequestHandler: makes a request and reads its answer.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.model.BaseResultData;

import org.json.JSONException;

public abstract class RequestHandler<R extends BaseRequest, T extends BaseResultData> {

    public abstract R createRequest();

    public abstract T parseData(String response) throws JSONException;
}
