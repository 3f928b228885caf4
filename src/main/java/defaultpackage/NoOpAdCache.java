package defaultpackage;

/** The ad cache of a device without room for one: it keeps nothing. */
public class NoOpAdCache extends AdCache {

    @Override
    public synchronized Object get(String key) {
        return null;
    }

    @Override
    public synchronized Object put(String key, Object ad) {
        return null;
    }

    @Override
    public synchronized Object remove(String key) {
        return null;
    }

    @Override
    public synchronized boolean contains(String key) {
        return false;
    }
}
