package defaultpackage;

import org.json.JSONArray;

public interface JsonResultCallback {

    boolean isValid();

    void onJsonResult(String key, JSONArray result);
}
