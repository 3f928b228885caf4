package defaultpackage;

/** A cache of values under keys, made by a BaseCacheFactory. */
public interface ValueCache<K, V> {

    V get(K key);
}
