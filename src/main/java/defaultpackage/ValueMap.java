package defaultpackage;

import java.util.Map;

/** A value wrapped as a map of its entries. */
public interface ValueMap<K, V> extends Map<K, V> {
}
