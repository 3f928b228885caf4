package defaultpackage;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LruCache<K, V> extends BaseCache<K, V> {
    public HashMap<K, Node<K, V>> map = new HashMap<>();

    @Override
    public Node<K, V> getEntry(K key) {
        return map.get(key);
    }

    @Override
    public V put(@NonNull K key, @NonNull V v) {
        Node<K, V> node = getEntry(key);
        if (node != null) {
            return node.value;
        }
        map.put(key, newNode(key, v));
        return null;
    }

    public boolean contains(K key) {
        return map.containsKey(key);
    }


    @Override
    public V remove(@NonNull K key) {
        V result = super.remove(key);
        map.remove(key);
        return result;
    }

    public Map.Entry<K, V> getPair(K key) {
        if (contains(key)) {
            Node<K, V> node = map.get(key);
            return node.entry;
        }
        return null;
    }
}
