package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class PreferenceManager2 {

    public static final String DEFAULT_NAME = StringDecoder.decode("");

    public static Map<String, SoftReference<SharedPreferences>> preferencesCache = new HashMap<String, SoftReference<SharedPreferences>>();

    public SharedPreferences preferences;

    public PreferenceManager2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceManager2 getDefault() {
        return open(DEFAULT_NAME);
    }

    public static PreferenceManager2 open(String preferenceName) {
        SharedPreferences result = null;
        if (preferencesCache.containsKey(preferenceName)) {
            SoftReference<SharedPreferences> preferencesSoftReference = preferencesCache.get(preferenceName);
            if (preferencesSoftReference != null) {
                result = preferencesSoftReference.get();
            }
        }
        if (result == null) {
            result = AppContextHolder.getContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            preferencesCache.put(preferenceName, new SoftReference<SharedPreferences>(result));
        }
        return new PreferenceManager2(result);
    }

    public String getStringOrNull(String key) {
        return getString(key, null);
    }

    public String getString2(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putBoolean2(String key, boolean value) {
        edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean2(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt2(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public int getIntOrDefault(String key) {
        return getInt(key, -1);
    }

    public void putLong2(String key, long value) {
        edit().putLong(key, value).apply();
    }

    public long getLong2(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public long getLongOrDefault(String key) {
        return getLong(key, -1);
    }

    public void putDouble(String key, double value) {
        edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public double getDouble(String key) {
        return getDouble(key, Double.doubleToRawLongBits(-1d));
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public void putInt(String key, int value) {
        edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        edit().putString(key, value).apply();
    }


    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public double getDouble(String key, long defaultValue) {
        return Double.longBitsToDouble(preferences.getLong(key, defaultValue));
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static PreferenceManager2 getInstance() {
        return getDefault();
    }

    public static SharedPreferences openShared(String preferenceName) {
        return open(preferenceName).preferences;
    }

    public void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public void putLong(String key, long value) {
        putLong2(key, value);
    }

    public void putInt2(String key, int value) {
        putInt(key, value);
    }

    public void putString2(String key, String value) {
        putString(key, value);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return getBoolean2(key, defaultValue);
    }
}
