/*
 * String-keyed store of CacheValue entries with a settable size limit, clearing and a closed
 * state.
 */
package defaultpackage;

public interface KeyValueCache {
   void setMaxSize(int max);

   void put(String key, CacheValue value);
   CacheValue get(String key);

   CacheValue remove(String key);

   void clear();

   boolean isEmpty();

   boolean isClosed();
}
