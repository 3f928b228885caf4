package defaultpackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 管理配置列表缓存（接收广播后失效并通知监听者）
 */
public class AdReceiverRegistry {

    public interface Listener {

        int getTargetId();

        void onNotify();
    }

    public List<Listener> listeners = new ArrayList<>();
    public Map<CacheKey2, List<FlagParserBase.FlagSpec>> callbacksByKey  = new HashMap<>();

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int id = ConfigManager.parseId(intent.getAction());
            if (id > -1) {
                Set<CacheKey2> keys = callbacksByKey.keySet();
                for (CacheKey2 cacheKey2 : keys) {
                    if (cacheKey2.getPageIndex() == id) {
                        callbacksByKey.put(cacheKey2, null);
                    }
                }
                notifyListeners(id);
            }
        }
    };

    public static class Holder {
        public static AdReceiverRegistry instance = new AdReceiverRegistry();
    }

    public AdReceiverRegistry() {
        new HashMap<>();
        new HashMap<>();
    }

    public static AdReceiverRegistry getInstance() {
        return Holder.instance;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public <TConfig extends FlagParserBase.FlagSpec, T extends FlagParserBase<TConfig>> List<TConfig> getConfigs(int pageIndex, long flags, Class<T> tClass) {
        List<FlagParserBase.FlagSpec> callbacks = callbacksByKey.get(new CacheKey2(pageIndex, flags));
        List<FlagParserBase.FlagSpec> filteredConfigs = new ArrayList<>();
        ConfigManager.getInstance().registerReceiver(receiver, pageIndex, new int[0]);
        if (callbacks == null) {
            List<TConfig> configs = ConfigManager.getInstance().getConfigList(pageIndex, tClass);
            if (configs != null && !configs.isEmpty()) {
                for (TConfig config : configs) {
                    if ((config.getFlags() & flags) == flags) {
                        filteredConfigs.add(config);
                    }
                }
                callbacksByKey.put(new CacheKey2(pageIndex, flags), filteredConfigs);
            }
            callbacks = filteredConfigs;
        }
        return (List<TConfig>) callbacks;
    }

    public <T extends BaseConfig> T getConfig(int pageIndex, long flags, Class<T> tClass) {
        ConfigManager.getInstance().registerReceiver(receiver, pageIndex, new int[0]);
        return ConfigManager.getInstance().getConfig(pageIndex, tClass);
    }

    public final void notifyListeners(int pageIndex) {
        Iterator<Listener> iter = listeners.iterator();
        while (iter.hasNext()) {
            Listener listener = iter.next();
            if (listener == null) {
                iter.remove();
            } else {
                if (listener.getTargetId() == pageIndex) {
                    listener.onNotify();
                }
            }
        }
    }
}
