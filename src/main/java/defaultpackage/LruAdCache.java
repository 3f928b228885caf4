package defaultpackage;

import java.util.LinkedHashMap;
import java.util.Map;

/** Ad cache that keeps at most maxSize ads, dropping the least recently used. */
public class LruAdCache extends AdCache {
    public final int maxSize;
    public final LinkedHashMap<String, Boolean> order = new LinkedHashMap<>(16, 0.75f, true);

    public LruAdCache(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized Object get(String key) {
        if (order.containsKey(key)) {
            order.get(key);
        }
        return super.get(key);
    }

    @Override
    public synchronized Object put(String key, Object ad) {
        Object old = super.put(key, ad);
        order.put(key, Boolean.TRUE);
        while (order.size() > maxSize) {
            String eldest = order.keySet().iterator().next();
            order.remove(eldest);
            super.remove(eldest);
        }
        return old;
    }

    @Override
    public synchronized Object remove(String key) {
        order.remove(key);
        return super.remove(key);
    }
}
