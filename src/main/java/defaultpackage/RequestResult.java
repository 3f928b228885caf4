package defaultpackage;

import org.json.JSONException;
import org.json.JSONObject;

/** Error result of a cached request, handed to the listener as a JSON message. */
public class RequestResult {
    public static final int NETWORK_ERROR = -1;
    public static final int RESPONSE_ERROR = -2;
    public static final int REQUEST_TOO_FREQUENT = -3;
    public static final int NO_NETWORK = -4;

    public final int code;
    public final String message;

    public RequestResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static RequestResult create(int code, String message) {
        return new RequestResult(code, message);
    }

    public String toMessage() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", message);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
