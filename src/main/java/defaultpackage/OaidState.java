package defaultpackage;

import com.landelor.base.framework.BaseResponse;
import com.landelor.camera.bean.request.ActiveUserRequest;

import io.reactivex.Observable;

/** Stored state of the user activation: active, no more requests (rejected), and the failed-request count. */
public class OaidState {

    public static final String KEY_ACTIVE = "oaid_user_active";
    public static final String KEY_REJECTED = "oaid_user_rejected";
    public static final String KEY_REQUEST_COUNT = "oaid_request_count";

    public PreferenceHelper prefs() {
        return PreferenceHelper.getPreferences();
    }

    public boolean isActive() {
        return prefs().get(KEY_ACTIVE, false);
    }

    public void markActive() {
        prefs().put(KEY_ACTIVE, true);
    }

    public boolean isRejected() {
        return prefs().get(KEY_REJECTED, false);
    }

    public void markRejected() {
        prefs().put(KEY_REJECTED, true);
    }

    public int getRequestCount() {
        return prefs().get(KEY_REQUEST_COUNT, 0);
    }

    public void setRequestCount(int count) {
        prefs().put(KEY_REQUEST_COUNT, count);
    }

    public Observable<BaseResponse<Object>> requestActiveUser(ActiveUserRequest body) {
        return ApiManager.getApi().execute(body);
    }
}
