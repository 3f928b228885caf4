package defaultpackage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds its parameters to the device-info JSON sent with the analytics events. once: the
 * parameters are added once per process; optional: a failure does not stop the send.
 */
public abstract class ParamProvider {

    public final boolean once;
    public final boolean optional;

    public ParamProvider(boolean once, boolean optional) {
        this.once = once;
        this.optional = optional;
    }

    /** Puts the parameters into json; answers whether it succeeded. */
    public abstract boolean addParams(JSONObject json) throws JSONException;
}
