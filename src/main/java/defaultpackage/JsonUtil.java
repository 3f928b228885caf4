package defaultpackage;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** JSON to and from objects with Gson. */
public class JsonUtil {

    public static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
