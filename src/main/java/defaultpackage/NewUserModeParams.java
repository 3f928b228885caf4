package defaultpackage;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUserModeParams extends ParamProvider {

    public Context context;

    public NewUserModeParams(Context context) {
        super(true, false);
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean addParams(JSONObject jsonObject) throws JSONException {
        boolean isNew = UserChecker.isNewUser(context);
        if (isNew) jsonObject.put("new_user_mode", 1);
        if (Logger.debug || isNew) {
            Logger.log("new user mode = " + isNew, null);
        }
        return true;
    }
}
