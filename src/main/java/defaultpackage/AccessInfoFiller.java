package defaultpackage;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bytedance.applog.a2;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessInfoFiller extends ParamProvider {
    public final Context context;

    public AccessInfoFiller(Context context) {
        super(true, true);
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean addParams(JSONObject json) throws JSONException {
        JsonUtils.put(json, "access", a2.WwwWWWWw(context));
        return true;
    }
}
