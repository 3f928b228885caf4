package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

/** The analytics login id, kept in preferences; null when logged out. */
public class LoginIdStore implements StoredValue<String> {
    public final SharedPreferences prefs;

    public LoginIdStore(Context context) {
        prefs = context.getSharedPreferences("thinking_login_id", Context.MODE_PRIVATE);
    }

    @Override
    public String get() {
        return prefs.getString("login_id", null);
    }

    @Override
    public void put(String value) {
        prefs.edit().putString("login_id", value).apply();
    }
}
