package defaultpackage;

/** Another view of a small sorted map's entries, in the same order as its entry set. */
public class KeySet<K extends Comparable<K>, V> extends EntrySet<K, V> {

    public KeySet(SmallSortedMap<K, V> map, Object unused) {
        super(map, unused);
    }
}
