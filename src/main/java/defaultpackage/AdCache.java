package defaultpackage;

import java.util.HashMap;
import java.util.Map;

public class AdCache {

    private final Map<String, Object> cache = new HashMap<>();

    public synchronized Object get(String key) {
        return cache.get(key);
    }

    public synchronized Object put(String key, Object ad) {
        return cache.put(key, ad);
    }

    public synchronized Object remove(String key) {
        return cache.remove(key);
    }

    public synchronized boolean contains(String key) {
        return cache.containsKey(key);
    }
}
