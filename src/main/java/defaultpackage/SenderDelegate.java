package defaultpackage;

import android.content.SharedPreferences;

/**
 * Throttles event sending. Each row of TABLE is one level: {window length in ms, successful
 * sends before stepping back a level, sends allowed per window}. The level and the time it was
 * set are kept in the config's preferences under the prefix.
 */
public class SenderDelegate {
    public static final long[][] TABLE = {
            {0L, 60L, 1000L},
            {60 * 1000L, 30L, 20L},
            {5 * 60 * 1000L, 10L, 5L},
            {30 * 60 * 1000L, 5L, 1L}
    };

    public final String prefix;
    public final PrefsHolder config;
    public int index;
    public int state = 1;
    public int attempts;
    public long lastTime;
    public long windowStart;

    public SenderDelegate(String prefix, PrefsHolder config) {
        this.prefix = prefix;
        this.config = config;
        SharedPreferences prefs = config.prefs;
        index = Math.max(0, Math.min(TABLE.length - 1, prefs.getInt(prefix + "downgrade_index", 0)));
        lastTime = prefs.getLong(prefix + "downgrade_time", 0L);
        windowStart = lastTime;
    }

    public boolean isActive() {
        return config.prefs != null;
    }
}
