package defaultpackage;

import java.util.ArrayList;
import java.util.List;

/** Makes caches over a list of entries, either given or empty with a capacity. */
public abstract class BaseCacheFactory<K, V> {

    public final List<CacheEntry<K>> items;

    public BaseCacheFactory(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public BaseCacheFactory(List<CacheEntry<K>> items) {
        this.items = items;
    }

    public abstract ValueCache<K, V> createCache();
}
