package defaultpackage;

import android.os.Handler;
import android.os.Looper;

/** Calls back once on the main thread after the given delay, unless cancelled. */
public class CountdownTimer {

    public interface TimerCallback {
        void callback();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pending;

    public void start(long millis, TimerCallback callback) {
        cancel();
        pending = () -> {
            pending = null;
            callback.callback();
        };
        handler.postDelayed(pending, millis);
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
