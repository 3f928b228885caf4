package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zentetec.common.service.bean.CacheUploadBean;

/** Uploads that failed, kept as JSON in preferences under their cache key until they go through. */
public class CacheStore {

    public static final CacheStore INSTANCE = new CacheStore();
    public final Gson gson = new Gson();

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    public SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("upload_cache", Context.MODE_PRIVATE);
    }

    public void save(String key, CacheUploadBean<?> cache) {
        prefs().edit().putString(key, gson.toJson(cache)).apply();
    }

    public String get(String key) {
        return prefs().getString(key, null);
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
