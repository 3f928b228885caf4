package defaultpackage;

import android.content.Intent;
import android.telecom.Call;
import android.telecom.InCallService;

import com.components.InCallActivity;

/**
 * The service the platform hands each call to while the app is the phone's dialer: TelecomCallManager
 * keeps the call, and the call screen shows it with the applied call show.
 */
public class CallService extends InCallService {

    public static CallService instance;

    @Override
    public void onCallAdded(Call call) {
        instance = this;
        TelecomCallManager.getInstance().calls.put(call, call.getDetails());
        startActivity(new Intent(this, InCallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onCallRemoved(Call call) {
        TelecomCallManager.getInstance().calls.remove(call);
    }
}
