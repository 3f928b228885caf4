package defaultpackage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Maps for caches: a concurrent one can be read without the lock. */
public class MapUtils {

    public static Map newMap() {
        return new ConcurrentHashMap();
    }

    public static boolean isEnabled(Map map) {
        return map instanceof ConcurrentMap;
    }
}
