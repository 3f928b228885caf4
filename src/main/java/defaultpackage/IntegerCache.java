package defaultpackage;

import java.util.List;

/** A cache of integers over a list of entries: an integer is held when an entry has it. */
public class IntegerCache implements ValueCache<Integer, Integer> {

    public final List<CacheEntry<Integer>> entries;

    public IntegerCache(List<CacheEntry<Integer>> entries) {
        this.entries = entries;
    }

    @Override
    public Integer get(Integer key) {
        for (CacheEntry<Integer> entry : entries) {
            if (key.equals(entry.getValue())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
