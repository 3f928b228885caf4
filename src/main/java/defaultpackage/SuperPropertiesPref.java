/*
 * Persists a JSONObject under the key superProperties as its string form and falls back to an
 * empty object when nothing is stored.
 */
package defaultpackage;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperPropertiesPref extends PreferenceStore2<JSONObject> {
    public SuperPropertiesPref(Future<SharedPreferences> future) {
        super(future, "superProperties");
    }

    @Override
    public JSONObject createDefault() {
        return new JSONObject();
    }

    @Override
    public void write(SharedPreferences.Editor editor, JSONObject jSONObject) {
        // A null object stores a null string; apply writes asynchronously, so this returns before
        // the change reaches disk.
        editor.putString(this.key, jSONObject == null ? null : jSONObject.toString());
        editor.apply();
    }

    @Override
    public void read(SharedPreferences sharedPreferences) {
        String string = sharedPreferences.getString(this.key, null);
        // A missing entry installs a fresh empty object through setValue.
        if (string == null) {
            setValue(createDefault());
            return;
        }
        try {
            this.value = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
