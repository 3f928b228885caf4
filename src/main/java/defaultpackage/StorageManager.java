package defaultpackage;

import android.content.Context;

import cn.thinkingdata.analytics.store.StoreKey;

/** A named set of stored values, one per key; the subclass makes the stores. */
public abstract class StorageManager {
    public final Context context;
    public final Context appContext;
    public final String name;

    public StorageManager(Context context, String name) {
        this.context = context;
        Context app = context.getApplicationContext();
        this.appContext = app == null ? context : app;
        this.name = name;
        initStores();
    }

    public abstract <T> StoredValue<T> getStore(StoreKey key);

    public abstract void initStores();

    public Object get(StoreKey key) {
        StoredValue<Object> store = getStore(key);
        return store == null ? null : store.get();
    }

    public void put(StoreKey key, Object value) {
        StoredValue<Object> store = getStore(key);
        if (store != null) {
            store.put(value);
        }
    }
}
