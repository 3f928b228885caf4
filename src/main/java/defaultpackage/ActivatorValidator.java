package defaultpackage;

import org.json.JSONObject;

/**
 * Stand-in for the activation server's check, which can't be had here: it refuses every
 * activation, so the activator's gate stays closed.
 */
public class ActivatorValidator {

    public static boolean check(String url, JSONObject ipData) {
        return false;
    }
}
