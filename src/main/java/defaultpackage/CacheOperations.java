package defaultpackage;

import java.util.Map;

public interface CacheOperations {
    Map<?, ?> toMap(Object asMap);

    Object unwrap(Object obj);

    int compare(int toRemove, Object mod, Object object);

    Cache<?, ?> wrap(Object cache);

    Object put(Object remove, Object modifiedValue);
}
