// Stand-in for Play Services' com.google.android.gms.common.config.GservicesValue: a setting's key and default
// value, and the lookup (zzd) that each kind of value gives; no settings store is read.
package com.google.android.gms.common.config;

public abstract class GservicesValue<T> {
    // Reads a setting as text, with the default to give when it is not set.
    public interface WwwWWWWw {
        String getString(String key, String defaultValue);
    }

    protected final String mKey;
    // The default value.
    protected final T zzbq;

    protected GservicesValue(String key, T defaultValue) {
        this.mKey = key;
        this.zzbq = defaultValue;
    }

    // Looks the value up by its key.
    protected abstract T zzd(String key);
}
