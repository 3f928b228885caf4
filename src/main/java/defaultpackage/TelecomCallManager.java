package defaultpackage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.util.ArrayMap;

public class TelecomCallManager {
    public static TelecomCallManager sInstance;
    public ArrayMap calls;
    public boolean onHold;
    public String callId;
    public TelecomCompat telecomImpl;
    public ContextPredicate contextPredicate;

    public TelecomCallManager() {
        this.calls = new ArrayMap();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.telecomImpl = new TelecomCompatO();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.telecomImpl = new TelecomCompatLollipop();
        } else {
            this.telecomImpl = new TelecomCompatBase();
        }

        if (Build.VERSION.SDK_INT >= 28) {
            this.contextPredicate = new SupportChecker();
        } else {
            contextPredicate = new LegacySupportChecker();
        }
    }

    public static TelecomCallManager getInstance() {
        if (sInstance == null) {
            synchronized (TelecomCallManager.class) {
                if (sInstance == null) {
                    sInstance = new TelecomCallManager();
                }
            }
        }
        return sInstance;
    }

    @TargetApi(23)
    public void stopDtmfTone() {
        Call call = getCurrentCall();
        if (call != null) {
            call.stopDtmfTone();
        }
    }

    @TargetApi(23)
    public void playDtmfTone(char digit) {
        Call call = getCurrentCall();
        if (call != null) {
            call.playDtmfTone(digit);
        }
    }

    @TargetApi(23)
    public void hangupCall() {
        Logger.log("CallUtils", "hangupCall");
        Call call = getCurrentCall();
        if (call != null) {
            call.disconnect();
        }
        onHold = false;
    }

    @TargetApi(23)
    public Call getCurrentCall() {
        if (calls != null && !calls.isEmpty()) {
            return (Call) calls.keyAt(0);
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setMuted(boolean enabled) {
        if (CallService.instance != null) {
            CallService.instance.setMuted(enabled);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setSpeakerOn(boolean enabled) {
        if (CallService.instance != null) {
            CallService.instance.setAudioRoute(enabled ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_WIRED_OR_EARPIECE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setHold(boolean holdCall) {
        if (getCurrentCall() != null && holdCall != onHold) {
            if (holdCall) {
                getCurrentCall().hold();
            } else {
                getCurrentCall().unhold();
            }
            onHold = holdCall;
        }
    }

    public boolean checkTelecom(Context context) {
        if (this.telecomImpl != null) {
            return this.telecomImpl.check(context);
        }
        return false;
    }

    public boolean isSupported(Context context) {
        if (contextPredicate != null) {
            return contextPredicate.test(context);
        }
        return false;
    }

    public String getCallId() {
        return callId;
    }
}
