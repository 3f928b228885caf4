package defaultpackage;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * Boolean preference to pause post transmission
 *
 */
public class PausePostPreference extends PersistentPreference<Boolean> {
  public PausePostPreference(Future<SharedPreferences> sharedPreferencesFuture) {
    super(sharedPreferencesFuture, "pausePostFlag");
  }

  @Override
  public void writeValue(SharedPreferences.Editor editor, Boolean value) {
    editor.putBoolean(key, value);
    editor.apply();
  }

  @Override
  public void readValue(SharedPreferences preferences) {
    this.value = preferences.getBoolean(key, false);
  }
}
