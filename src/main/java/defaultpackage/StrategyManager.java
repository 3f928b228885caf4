package defaultpackage;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad strategies of the ad slots, read from the config of each slot's id. A strategy not yet
 * known is loaded in the background, and a StrategyLoadedEvent tells its key and the strategy
 * (null when the config has none).
 */
public class StrategyManager {
    public static final StrategyManager INSTANCE = new StrategyManager();
    public final Map<String, StrategyConfig.AdStrategy> strategies = new HashMap<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static StrategyManager getInstance() {
        return INSTANCE;
    }

    public String getStrategyKey(int slotId, long timeWindow) {
        return slotId + "_" + timeWindow;
    }

    /** Drops the strategies read from the config of this slot id, so the next read loads the new config. */
    public synchronized void forget(int slotId) {
        strategies.keySet().removeIf(key -> key.startsWith(slotId + "_"));
    }

    public synchronized StrategyConfig.AdStrategy getStrategy(final int slotId, long timeWindow) {
        final String key = getStrategyKey(slotId, timeWindow);
        StrategyConfig.AdStrategy strategy = strategies.get(key);
        if (strategy != null) {
            return strategy;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                StrategyConfig.AdStrategy loaded = null;
                try {
                    String json = ConfigManager.getInstance().getConfigJson(slotId);
                    if (!TextUtils.isEmpty(json)) {
                        loaded = new Gson().fromJson(json, StrategyConfig.AdStrategy.class);
                    }
                } catch (Exception ignored) {
                }
                synchronized (StrategyManager.this) {
                    if (loaded != null) {
                        strategies.put(key, loaded);
                    }
                }
                EventDispatcher.getDefault().post(new StrategyLoadedEvent(key, loaded));
            }
        });
        return null;
    }
}
