package defaultpackage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads a queued batch of events: a JSON object, or an array of events put under "data"; null when it is neither. */
public class JsonParser {

    public static JSONObject parse(String batch) {
        if (batch == null) {
            return null;
        }
        String text = batch.trim();
        try {
            if (text.startsWith("[")) {
                JSONObject object = new JSONObject();
                object.put("data", new JSONArray(text));
                return object;
            }
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
