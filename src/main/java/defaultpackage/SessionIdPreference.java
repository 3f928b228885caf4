package defaultpackage;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class SessionIdPreference extends CachedPreference<Integer> {

    public SessionIdPreference(Future<SharedPreferences> sharedPreferencesFuture) {
        super(sharedPreferencesFuture, "sessionId");
    }

    @Override
    public void saveValue(SharedPreferences.Editor editor, Integer value) {
        editor.putInt(key, value);
        editor.apply();
    }

    @Override
    public void loadValue(SharedPreferences preferences) {
        value = preferences.getInt(key, 0);
    }
}
