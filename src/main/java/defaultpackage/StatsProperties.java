package defaultpackage;

import java.util.HashMap;
import java.util.Map;

/** Properties added to every statistics event, such as the priority of each config. */
public class StatsProperties {
    public static final Map<String, String> properties = new HashMap<>();

    public static synchronized void put(String key, String value) {
        properties.put(key, value);
    }

    public static synchronized void putAll(Map<String, String> values) {
        properties.putAll(values);
    }

    public static synchronized Map<String, String> getAll() {
        return new HashMap<>(properties);
    }
}
