package defaultpackage;

import org.json.JSONException;
import org.json.JSONObject;

/** Puts a value into a JSON object, skipping it when it can't be put. */
public class JsonUtils {

    public static void put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
