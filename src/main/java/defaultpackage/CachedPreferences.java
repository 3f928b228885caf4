package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

import cn.thinkingdata.analytics.store.StoreKey;

import java.util.concurrent.Future;

/**
 * 持久存储 SharedPreferences 的帮助类
 * Persistent SharedPreferences storage helper class.
 */
public abstract class CachedPreferences {
    public Future<SharedPreferences> preferencesFuture;
    public    String                    cacheKey = "";

    /**
     * 创建并初始化具有给定 ID 的 SharedPreferences 的实例
     * Creates and initializes an instance of {@link SharedPreferences} with given ID.
     *
     * @param context 上下文
     * @param id      SharedPreferences 的文件 ID
     */
    public CachedPreferences(Context context, String id) {
        SharedPrefsLoader loader = new SharedPrefsLoader();
        // The preferences load asynchronously; reads go through the future.
        preferencesFuture = loader.loadPrefs(context, id);
        cacheKey = ContextUtils.getCacheKey(context);

        // initialize is called from the base constructor, before subclass field initializers have
        // run, so subclass fields it touches are still at their defaults.
        initialize();
    }

    /**
     * 初始化
     */
    public abstract void initialize();

    public abstract <T> PrefEntry<T> findEntry(StoreKey key);

    /**
     * 返回给定键的值
     *
     * @param key Preference-key
     * @return 存储值或 null
     */
    public <T> T getValue(StoreKey key) {
        // An unknown key yields null rather than an error.
        PrefEntry<T> entry = findEntry(key);
        if (entry != null) {
            return entry.get();
        } else {
            return null;
        }
    }

    /**
     * 存储具有给定键和值的条目
     *
     * @param key   Preference-key
     * @param value 要存储的对象值
     */
    public <T> void putValue(StoreKey key, T value) {
        // Writing to an unknown key is silently ignored.
        PrefEntry<T> entry = findEntry(key);
        if (entry != null) {
            entry.set(value);
        }
    }
}
