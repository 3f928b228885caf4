package defaultpackage;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The entries of a small sorted map: its array entries in order, then its overflow entries. */
public class EntrySet<K extends Comparable<K>, V> extends AbstractSet<Map.Entry<K, V>> {

    public final SmallSortedMap<K, V> map;

    public EntrySet(SmallSortedMap<K, V> map, Object unused) {
        this.map = map;
    }

    public List<Map.Entry<K, V>> snapshot() {
        List<Map.Entry<K, V>> entries = new ArrayList<>();
        for (int i = 0; i < map.getEntryCount(); i++) {
            entries.add(map.getEntry(i));
        }
        for (Map.Entry<K, V> entry : map.getOverflowEntries()) {
            entries.add(entry);
        }
        return entries;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        final Iterator<Map.Entry<K, V>> it = snapshot().iterator();
        return new Iterator<Map.Entry<K, V>>() {
            Map.Entry<K, V> last;

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Map.Entry<K, V> next() {
                last = it.next();
                return last;
            }

            @Override
            public void remove() {
                map.remove(last.getKey());
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public void clear() {
        map.clear();
    }
}
