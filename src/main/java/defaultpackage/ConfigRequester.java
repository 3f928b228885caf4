package defaultpackage;

import android.util.Base64;

/** Turns a fetched config response into the Base64 form it is kept in. */
public class ConfigRequester {

    public String request(String response) {
        if (response == null) {
            return null;
        }
        return Base64.encodeToString(response.getBytes(), Base64.NO_WRAP);
    }
}
