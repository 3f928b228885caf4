package defaultpackage;

import org.json.JSONObject;

/** Told of each batch of events before it is sent. */
public interface ResponseListener {
    void onResponse(JSONObject batch);
}
