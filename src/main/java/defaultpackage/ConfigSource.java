package defaultpackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the ad slot controllers that follow the ad config, highest priority first. A listener's
 * priority is the id of its config item: when ConfigManager stores a new item of that id, the
 * listener's cached strategy is dropped and it is told of the change.
 */
public class ConfigSource {

    public interface Listener {
        int getPriority();

        /** The ad config changed: the slot reloads its strategy. */
        void onChanged();
    }

    public static final ConfigSource INSTANCE = new ConfigSource();

    public final List<Listener> listeners = new ArrayList<>();
    public final Map<Listener, BroadcastReceiver> receivers = new HashMap<>();

    public static ConfigSource getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(final Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            Collections.sort(listeners, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    StrategyManager.getInstance().forget(listener.getPriority());
                    listener.onChanged();
                }
            };
            receivers.put(listener, receiver);
            ConfigManager.getInstance().registerReceiver(receiver, listener.getPriority());
        }
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
        BroadcastReceiver receiver = receivers.remove(listener);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(AppContextHolder.getContext()).unregisterReceiver(receiver);
        }
    }

    public synchronized List<Listener> getListeners() {
        return new ArrayList<>(listeners);
    }
}
