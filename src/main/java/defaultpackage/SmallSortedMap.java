/*
 * Sorted map that keeps up to maxSize entries in an ArrayList in key order, searched by binary
 * search, and puts any further entries in a TreeMap overflow. putEntry and removeEntry keep every
 * list key below every overflow key. A put whose insertion point is at or past maxSize goes to the
 * overflow, a full list pushes its last entry there, and removing a list entry pulls the smallest
 * overflow entry back. The collections start as shared empty ones and are replaced on the first
 * write. After makeImmutable, each mutator throws through checkMutable.
 */
package defaultpackage;

import com.google.android.gms.internal.vision.zzfr;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
   public final int maxSize;
   public List<SmallEntry> entryList;
   public Map<K, V> overflow;
   /**
    * The entrySet and keySet views are created lazily on first request.
    */
   public volatile EntrySet entrySet;
   public boolean immutable;
   public volatile KeySet keySet;
   /**
    * Descending view of overflow once overflow is a TreeMap, so it tracks the same entries.
    */
   public Map<K, V> descendingOverflow;

   public SmallSortedMap(int maxSize) {
      this.maxSize = maxSize;
      this.entryList = Collections.emptyList();
      this.overflow = Collections.emptyMap();
      this.descendingOverflow = Collections.emptyMap();
   }

   public SmallSortedMap(int maxSize, FieldDescriptorSortedMap ignored) {
      this(maxSize);
   }

   public static <FieldDescriptorType extends zzfr<FieldDescriptorType>> SmallSortedMap<FieldDescriptorType, Object> newFieldDescriptorMap(int maxSize) {
      return new FieldDescriptorSortedMap(maxSize);
   }

   public static void requireMutable(SmallSortedMap map) {
      map.checkMutable();
   }

   public static Map getOverflow(SmallSortedMap map) {
      return map.overflow;
   }

   public static Map getDescendingOverflow(SmallSortedMap map) {
      return map.descendingOverflow;
   }

   public static List getEntryList(SmallSortedMap map) {
      return map.entryList;
   }

   public final void checkMutable() {
      if (this.immutable) {
         throw new UnsupportedOperationException();
      }
   }

   // Binary search over the sorted entry list; a negative result encodes -(insertionPoint + 1).
   public final int indexOf(K key) {
      // Compares with the last key first so appends skip the search: for keys [10,20,30], key 40
      // returns -4, meaning insertion point 3.
      int right = this.entryList.size() - 1;
      if (right >= 0) {
         int cmp = key.compareTo((K) this.entryList.get(right).getKey());
         if (cmp > 0) {
            return -(right + 2);
         }

         if (cmp == 0) {
            return right;
         }
      }

      int left = 0;

      while (left <= right) {
         int mid = (left + right) / 2;
         int cmp = key.compareTo((K) this.entryList.get(mid).getKey());
         if (cmp < 0) {
            right = mid - 1;
            continue;
         }

         if (cmp <= 0) {
            return mid;
         }

         left = mid + 1;
      }

      // On a miss the search ends past the key: for keys [10,20,30] and key 15 it ends with left 1
      // and returns -2.
      return -(left + 1);
   }

   public final V removeEntry(int index) {
      this.checkMutable();
      Object value = this.entryList.remove(index).getValue();
      // Refills the list with the overflow's smallest key, which is larger than every list key, so
      // appending keeps the list in order.
      if (!this.overflow.isEmpty()) {
         Iterator<Entry<K, V>> iterator = this.getSortedOverflow().entrySet().iterator();
         this.entryList.add(new SmallEntry(this, iterator.next()));
         iterator.remove();
      }

      return (V) value;
   }

   public void makeImmutable() {
      if (!this.immutable) {
         // Overflow and its descending view are wrapped as unmodifiable; an empty one becomes the
         // shared empty map.
         this.overflow = this.overflow.isEmpty() ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(this.overflow);
         this.descendingOverflow = this.descendingOverflow.isEmpty() ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(this.descendingOverflow);
         this.immutable = true;
      }
   }

   public final boolean isImmutable() {
      return this.immutable;
   }

   public void clear() {
      this.checkMutable();
      if (!this.entryList.isEmpty()) {
         this.entryList.clear();
      }

      if (!this.overflow.isEmpty()) {
         this.overflow.clear();
      }

   }

   public boolean containsKey(Object key) {
      Comparable comparable = (Comparable) key;
      // A key that is not Comparable throws ClassCastException here; a miss in the list falls
      // through to the overflow.
      return this.indexOf((K) comparable) >= 0 || this.overflow.containsKey(comparable);
   }

   public Set<Entry<K, V>> entrySet() {
      if (this.entrySet == null) {
         this.entrySet = new EntrySet(this, null);
      }

      return this.entrySet;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SmallSortedMap)) {
         return super.equals(o);
      } else {
         SmallSortedMap other = (SmallSortedMap) o;
         int size = this.size();
         if (size != other.size()) {
            return false;
         } else {
            int entryCount = this.getEntryCount();
            if (entryCount != other.getEntryCount()) {
               // Different list lengths mean the entries are split differently, so comparison
               // falls back to the entry sets.
               return this.entrySet().equals(other.entrySet());
            } else {
               for (int i = 0; i < entryCount; ++i) {
                  if (!this.getEntry(i).equals(other.getEntry(i))) {
                     return false;
                  }
               }

               // List entries matched position by position; any remaining entries sit in the
               // overflow.
               if (entryCount != size) {
                  return this.overflow.equals(other.overflow);
               } else {
                  return true;
               }
            }
         }
      }
   }

   public V get(Object key) {
      Comparable comparable = (Comparable) key;
      int index = this.indexOf((K) comparable);
      return (V) (index >= 0 ? this.entryList.get(index).getValue() : this.overflow.get(comparable));
   }

   public int hashCode() {
      int entryCount = this.getEntryCount();
      int hash = 0;

      for (int i = 0; i < entryCount; ++i) {
         hash += this.entryList.get(i).hashCode();
      }

      int result = hash;
      // Adds the overflow's Map hashCode, which is itself a sum over its entries, so the total
      // sums all entries.
      if (this.overflow.size() > 0) {
         int overflowHash = this.overflow.hashCode();
         result = hash + overflowHash;
      }

      return result;
   }

   public V put(K key, V value) {
      return this.putEntry(key, value);
   }

   public V remove(Object key) {
      this.checkMutable();
      Comparable comparable = (Comparable) key;
      int index = this.indexOf((K) comparable);
      if (index >= 0) {
         return this.removeEntry(index);
      } else {
         // Removing from the overflow leaves the list as it is, so the list stays full.
         return (V) (this.overflow.isEmpty() ? null : this.overflow.remove(comparable));
      }
   }

   public int size() {
      return this.entryList.size() + this.overflow.size();
   }

   public static Object removeEntryAt(SmallSortedMap map, int index) {
      return map.removeEntry(index);
   }

   public final Set<Entry<K, V>> getKeySet() {
      if (this.keySet == null) {
         this.keySet = new KeySet(this, null);
      }

      return this.keySet;
   }

   public final V putEntry(K key, V value) {
      this.checkMutable();
      int index = this.indexOf(key);
      if (index >= 0) {
         // For an existing key, the value is replaced in place and the old value is returned.
         return (V) this.entryList.get(index).setValue(value);
      } else {
         this.checkMutable();
         // The initial empty list cannot be added to, so on the first insert it is replaced by an
         // ArrayList sized to maxSize.
         if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList<>(this.maxSize);
         }

         int insertionPoint = -(index + 1);
         // Example with maxSize 2 and list [10,20]: putting 30 gives insertion point 2, which goes
         // to the overflow. Putting 15 gives 1, so 20 moves to the overflow and the list becomes
         // [10,15].
         if (insertionPoint >= this.maxSize) {
            return this.getSortedOverflow().put(key, value);
         } else {
            // The array part is full: move its last entry into the overflow map.
            if (this.entryList.size() == this.maxSize) {
               SmallEntry lastEntry = this.entryList.remove(this.maxSize - 1);
               this.getSortedOverflow().put((K) lastEntry.getKey(), (V) lastEntry.getValue());
            }

            this.entryList.add(insertionPoint, new SmallEntry(this, key, value));
            // A new key returns null, as Map.put does for an absent key.
            return null;
         }
      }
   }

   public final int getEntryCount() {
      return this.entryList.size();
   }

   public final Entry<K, V> getEntry(int index) {
      return this.entryList.get(index);
   }

   public final Iterable<Entry<K, V>> getOverflowEntries() {
      if (this.overflow.isEmpty()) {
         // An empty overflow yields EmptyEntries.iterable() instead of its own entry set.
         return EmptyEntries.iterable();
      }
      return this.overflow.entrySet();
   }

   public final SortedMap<K, V> getSortedOverflow() {
      // This calls checkMutable, so putEntry and removeEntry also fail here once the map is
      // frozen. An empty overflow is swapped for a TreeMap, and the descending view is rebuilt to
      // match.
      this.checkMutable();
      if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
         TreeMap<K, V> treeMap = new TreeMap<>();
         this.overflow = treeMap;
         this.descendingOverflow = treeMap.descendingMap();
      }

      return (SortedMap<K, V>) this.overflow;
   }
}
