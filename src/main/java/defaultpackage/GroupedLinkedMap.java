/*
 * Groups values under keys in a circular doubly linked list with a sentinel head, plus a HashMap
 * for direct lookup of each key's entry. put appends to a key's list and adds new keys at the
 * tail. get pops the newest value for its key and moves that entry to the head. removeLast walks
 * from the tail toward the head, dropping empty entries until it finds a value. When an entry
 * already exists, offer() is called on the incoming key because the entry keeps its original key.
 */
package defaultpackage;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Associates lists of values with keys and keeps the entries in a doubly linked list, so that
 * recently used entries sit at the head and the least recently used ones at the tail.
 */
public class GroupedLinkedMap<K extends Poolable, V> {

  public final LinkedEntry<K, V> head = new LinkedEntry<>();
  public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

  public void put(K key, V value) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);

    if (entry == null) {
      entry = new LinkedEntry<>(key);
      // New keys go to the tail, which removeLast checks first, so keys never fetched with get are
      // taken before keys that were.
      moveToTail(entry);
      keyToEntry.put(key, entry);
    } else {
      key.offer();
    }

    entry.add(value);
  }

  @Nullable
  public V get(K key) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      keyToEntry.put(key, entry);
    } else {
      key.offer();
    }

    // A miss still creates, registers and moves an empty entry to the head. A new entry links to
    // itself, so the unlink inside moveToHead leaves the list unchanged. removeLast later discards
    // such empty entries.
    moveToHead(entry);

    return entry.removeLast();
  }

  @Nullable
  public V removeLast() {
    LinkedEntry<K, V> last = head.prev;

    while (!last.equals(head)) {
      V removed = last.removeLast();
      if (removed != null) {
        return removed;
      } else {
        // Empty entries are dropped from the list and the map, and their key is released.
        unlink(last);
        keyToEntry.remove(last.key);

        last.key.offer();
      }
      // After unlink, last.prev still points at its old neighbour, so the walk keeps moving toward
      // the head.
      last = last.prev;
    }

    return null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
    boolean hadAtLeastOneItem = false;
    LinkedEntry<K, V> current = head.next;
    while (!current.equals(head)) {
      hadAtLeastOneItem = true;
      sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
      current = current.next;
    }
    if (hadAtLeastOneItem) {
      // Trims the trailing ", " left after the last item.
      sb.delete(sb.length() - 2, sb.length());
    }
    return sb.append(" )").toString();
  }

  public final void moveToHead(LinkedEntry<K, V> entry) {
    unlink(entry);
    entry.prev = head;
    entry.next = head.next;
    link(entry);
  }

  public final void moveToTail(LinkedEntry<K, V> entry) {
    unlink(entry);
    entry.prev = head.prev;
    entry.next = head;
    link(entry);
  }

  public static <K, V> void link(LinkedEntry<K, V> newEntry) {
    newEntry.next.prev = newEntry;
    newEntry.prev.next = newEntry;
  }

  public static <K, V> void unlink(LinkedEntry<K, V> newEntry) {
    LinkedEntry<K, V> prev = newEntry.prev;
    prev.next = newEntry.next;
    newEntry.next.prev = prev;
  }

  public static class LinkedEntry<K, V> {

    public final K key;

    public List<V> values;
    public LinkedEntry<K, V> next;
    public LinkedEntry<K, V> prev;

    // Make a head referencing entry.
    public LinkedEntry() {
      this(null);
    }

    public LinkedEntry(K key) {
      next = prev = this;
      this.key = key;
    }

    @Nullable
    public V removeLast() {
      final int valueSize = size();
      return valueSize > 0 ? values.remove(valueSize - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }

    public void add(V value) {
      if (values == null) {
        values = new ArrayList<>();
      }
      values.add(value);
    }
  }
}
