package defaultpackage;

import org.json.JSONObject;

public class ActivationConfig {
    public int count;
    public JSONObject json;

    public int getCount() {
        return count;
    }

    public JSONObject getJson() {
        return json;
    }
}
