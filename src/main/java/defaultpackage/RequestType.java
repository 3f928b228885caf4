package defaultpackage;

import org.json.JSONObject;

/** The outcome of a config request: the response JSON, or what went wrong. */
public interface RequestType {

    void onSuccess(JSONObject response);

    void onFailure(FetchError error);
}
