package defaultpackage;

import java.util.Map;

/** An entry of a SmallSortedMap's array part; setting its value checks that the map may change. */
public class SmallEntry<K extends Comparable<K>, V> implements Map.Entry<K, V>, Comparable<SmallEntry<K, V>> {
    public final SmallSortedMap<K, V> map;
    public final K key;
    public V value;

    public SmallEntry(SmallSortedMap<K, V> map, Map.Entry<K, V> entry) {
        this(map, entry.getKey(), entry.getValue());
    }

    public SmallEntry(SmallSortedMap<K, V> map, K key, V value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V newValue) {
        map.checkMutable();
        V old = value;
        value = newValue;
        return old;
    }

    @Override
    public int compareTo(SmallEntry<K, V> other) {
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
        return eq(key, other.getKey()) && eq(value, other.getValue());
    }

    public static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
