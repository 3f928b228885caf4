/*
 * Supplies Integer-to-Integer caches through BaseCacheFactory; createCache wraps the inherited
 * items in a new IntegerCache on each call.
 */
package defaultpackage;

import java.util.List;

/**
 * An {@link BaseCacheFactory} for integers.
 */
public class IntegerLruCache extends BaseCacheFactory<Integer, Integer> {

    public IntegerLruCache() {
        super(100);
    }

    @Override
    public ValueCache<Integer, Integer> createCache() {
        return new IntegerCache(items);
    }

    public IntegerLruCache(List<CacheEntry<Integer>> entries) {
        super(entries);
    }
}
