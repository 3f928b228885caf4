/*
 * Turns encoded constants back into text using one shared XorStringDecoder and a fixed key. It
 * also serializes lists of string maps to JSON with Gson.
 */
package defaultpackage;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public final class StringDecoder {
    public static final XorStringDecoder decoder = new XorStringDecoder();

    public static String decode(String input) {
        // Every call uses the same fixed key, so any input must have been encoded with that key.
        return decoder.decryptString(input, "OIudCGkd");
    }

    // The list as JSON text.
    public static String encodeList(List<Map<String, String>> list) {
        return new Gson().toJson(list);
    }
}
