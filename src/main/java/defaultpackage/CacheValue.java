package defaultpackage;

/** An entry of a key-value cache: the value and the size it counts for. */
public class CacheValue {

    public final Object value;
    public final int size;

    public CacheValue(Object value, int size) {
        this.value = value;
        this.size = size;
    }

    public Object getValue() {
        return value;
    }

    public int getSize() {
        return size;
    }
}
