package defaultpackage;

import android.content.SharedPreferences;

/** The event sender's configuration: its preferences. */
public class PrefsHolder {

    public final SharedPreferences prefs;

    public PrefsHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
