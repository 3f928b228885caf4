/*
 * Keeps one shared instance that caches the config list for request code 216 and fires
 * per-position callbacks at most once each. register() stores the code, registers a broadcast
 * receiver that reloads `pending` from ConfigManager on every update, then asks for the list
 * straight away. dispatch(position) runs the callback stored for that position and then empties
 * its slot.
 */
package defaultpackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import java.util.List;

public class AdUpdateManager {

    public int requestCode;
    public SparseArray<AdCallback> callbacks;
    public List<ConfigResponse.Item> pending;

    public static AdUpdateManager instance;

    static {
        StringCodec.decode("PDkqCzMiBTsqKgUJ");
        StringCodec.decode("PDkqCCI0Hzs8IRoTHDMCCSoWGBc=");
        StringCodec.decode("PDkqFysoHDssJgAKNxg=");
    }

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static AdUpdateManager getInstance() {
        if (instance == null) {
            synchronized (AdUpdateManager.class) {
                if (instance == null) {
                    instance = new AdUpdateManager();
                }
            }
        }
        return instance;
    }

    public void register() {
        this.requestCode = 216;
        ConfigManager.getInstance().broadcastUpdate(requestCode, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each update broadcast replaces the whole cached list rather than merging into
                // it.
                AdUpdateManager.this.pending = ConfigManager.getInstance().getConfigList(requestCode, ConfigResponse.class);
            }
        });
        ConfigManager.getInstance().getConfigList(requestCode, ConfigResponse.class);
    }

    public void dispatch(int position) {
        if (callbacks == null) {
            return;
        }
        AdCallback callback = callbacks.get(position);
        if (callback != null) {
            callback.onReady(position);
        }
        // The slot is emptied even when no callback was there, so a second dispatch for the same
        // position finds null and does nothing.
        callbacks.put(position, null);
    }

    public interface AdCallback {
        void onReady(int position);
    }
}
