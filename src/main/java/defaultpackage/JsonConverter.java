package defaultpackage;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** A bean as a Gson JSON object. */
public class JsonConverter {

    public static final Gson GSON = new Gson();

    public static JsonObject toJsonObject(Object bean) {
        return GSON.toJsonTree(bean).getAsJsonObject();
    }
}
