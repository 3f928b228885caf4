package defaultpackage;

import org.json.JSONException;
import org.json.JSONObject;

/** A cached response with the time it was stored, written as JSON; or one cached value of a list cache. */
public class CacheEntry<T> {

    public long timestamp;
    public String data;
    public T value;

    public CacheEntry(long timestamp, String data) {
        this.timestamp = timestamp;
        this.data = data;
    }

    public CacheEntry(T value) {
        this.value = value;
        this.timestamp = System.currentTimeMillis();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getData() {
        return data;
    }

    public T getValue() {
        return value;
    }

    public static CacheEntry<?> parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new CacheEntry<>(object.getLong("timestamp"), object.getString("data"));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            object.put("timestamp", timestamp);
            object.put("data", data);
        } catch (JSONException ignored) {
        }
        return object.toString();
    }
}
