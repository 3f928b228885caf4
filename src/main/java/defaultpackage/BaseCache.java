package defaultpackage;

import java.util.Map;

/** A map kept as a linked list of nodes in insertion order (arch-core's SafeIterableMap). */
public class BaseCache<K, V> {

    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public final Map.Entry<K, V> entry = this;
        public Node<K, V> next;
        public Node<K, V> previous;

        public Node(K key, V value) {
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
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }
    }

    public Node<K, V> start;
    public Node<K, V> end;
    public int size;

    public Node<K, V> getEntry(K key) {
        Node<K, V> node = start;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    public Node<K, V> newNode(K key, V value) {
        Node<K, V> node = new Node<>(key, value);
        size++;
        if (end == null) {
            start = end = node;
        } else {
            end.next = node;
            node.previous = end;
            end = node;
        }
        return node;
    }

    public V put(K key, V value) {
        Node<K, V> node = getEntry(key);
        if (node != null) {
            return node.value;
        }
        newNode(key, value);
        return null;
    }

    public V remove(K key) {
        Node<K, V> node = getEntry(key);
        if (node == null) {
            return null;
        }
        size--;
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            start = node.next;
        }
        if (node.next != null) {
            node.next.previous = node.previous;
        } else {
            end = node.previous;
        }
        node.next = node.previous = null;
        return node.value;
    }
}
