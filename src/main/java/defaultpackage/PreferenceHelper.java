package defaultpackage;

import android.content.SharedPreferences;

/** Typed access to the app's default preferences: the default value picks the stored type. */
public class PreferenceHelper extends PreferenceManager2 {

    public static PreferenceHelper instance;

    public PreferenceHelper(SharedPreferences preferences) {
        super(preferences);
    }

    public static synchronized PreferenceHelper getPreferences() {
        if (instance == null) {
            instance = new PreferenceHelper(openShared(DEFAULT_NAME));
        }
        return instance;
    }

    public static PreferenceHelper getInstance() {
        return getPreferences();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value;
        if (defaultValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Double) {
            value = Double.longBitsToDouble(preferences.getLong(key, Double.doubleToRawLongBits((Double) defaultValue)));
        } else {
            value = preferences.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
        }
        return (T) value;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putLong(key, Double.doubleToRawLongBits((Double) value));
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String... keys) {
        SharedPreferences.Editor editor = edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
