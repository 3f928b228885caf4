package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The analytics random id: a UUID made the first time it is read and kept in preferences. */
public class RandomIdStore implements StoredValue<String> {
    public final SharedPreferences prefs;

    public RandomIdStore(Context context) {
        prefs = context.getSharedPreferences("thinking_random_id", Context.MODE_PRIVATE);
    }

    @Override
    public String get() {
        String id = prefs.getString("random_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            put(id);
        }
        return id;
    }

    @Override
    public void put(String value) {
        prefs.edit().putString("random_id", value).apply();
    }
}
