package defaultpackage;

import java.util.HashMap;
import java.util.Map;

/** Named options handed to decoders and transcoders. */
public final class TranscodeOptions {

    public final Map<String, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : (T) value;
    }

    public TranscodeOptions set(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
