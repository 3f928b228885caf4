package defaultpackage;

import android.content.Context;
import android.text.TextUtils;

import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;
import com.ui.Asw;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager3 {

    /**
     * 缓存配置 JSON 的存储键
     */
    public static final String CONFIG_KEY = StringDecoder.decode("");

    /**
     * 禁止拉取配置的开关键
     */
    public static final String DISABLED_KEY = StringDecoder.decode("");

    public SoftReference<RemoteConfig> cachedConfig = new SoftReference<>(null);

    public boolean loading;

    public Context context;

    public String pendingUrl;

    public static ConfigManager3 instance;

    public static ConfigManager3 getInstance() {
        if (instance == null) {
            synchronized (ConfigManager3.class) {
                if (instance == null) {
                    instance = new ConfigManager3();
                }
            }
        }
        return instance;
    }

    public ConfigManager3() {
        this.context = AppContextHolder.getContext();
    }

    public Map<String, String> toMap() {
        RemoteConfig config = getCachedConfig();
        if (config == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(config.getId()));
        params.put(StringDecoder.decode(""), String.valueOf(config.getStatus()));
        params.put(StringDecoder.decode(""), config.getName());
        return params;
    }

    public RemoteConfig getCachedConfig() {
        RemoteConfig prevConfig = cachedConfig.get();
        if (prevConfig != null) {
            return prevConfig;
        }
        String configJson = PreferenceManager2.getDefault().getString2(CONFIG_KEY, "");
        if (!TextUtils.isEmpty(configJson)) {
            try {
                JSONObject configObj = new JSONObject(configJson);
                RemoteConfig config = new RemoteConfig();
                config.parseJson(configObj);
                cachedConfig = new SoftReference<>(config);
                return config;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        fetchConfig(false);
        return null;
    }

    public int getSceneCount() {
        RemoteConfig config = getCachedConfig();
        if (config == null) {
            return 1;
        }
        return config.getSceneCount();
    }

    public void requestConfig(String url) {
        this.pendingUrl = url;
        this.loading = false;
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                fetchConfig(false);
            }
        });
        Asw.getInstance().addListener(new Asw.NetworkListener() {
            @Override
            public void onNetworkChanged() {
                if (StorageAvailability.isNetworkConnected()) {
                    fetchConfig(false);
                }
            }
        });
    }

    public final void fetchConfig(boolean isUpdate) {
        if (PreferenceManager2.getDefault().getBooleanOrDefault(DISABLED_KEY, false)) {
            return;
        }
        RemoteConfig prevConfig = cachedConfig.get();
        if (prevConfig != null) {
            long maxAge = Math.max(prevConfig.getMaxAge(), 3600000L);
            if (System.currentTimeMillis() - AdManager.getInstance().getLastUpdateTime() <= maxAge) {
                return;
            }
        }
        if (loading) {
            return;
        }

        if (!RemoteConfig2.getInstance().isConfigured()) {
            return;
        }

        loading = true;
        new ConfigRequest(context, new ConfigRequest.ResponseCallback() {
            @Override
            public void onSuccess(JSONObject config) {
                loading = false;
                RemoteConfig remoteConfig = new RemoteConfig();
                remoteConfig.parseJson(config);
                cachedConfig = new SoftReference<>(remoteConfig);
                PreferenceManager2.getDefault().putString2(StringDecoder.decode(""), config.toString());
                new SceneStatistics.AdStatisticBuilder().addKeyValue(StringDecoder.decode(""), StringDecoder.decode("")).statistic(StringDecoder.decode(""));
                if (StringDecoder.decode("").equals(remoteConfig.getName())) {
                    DelayedTask.runWithMode(new Runnable() {
                        @Override
                        public void run() {
                            fetchConfig(true);
                        }
                    }, 10 * 60 * 1000, 3);
                }
                Map<String, String> params = toMap();
                if (params != null) {
                    EventTracker.setUserProperties(params);
                }
            }

            @Override
            public void onFailure(String error) {
                loading = false;
                new SceneStatistics.AdStatisticBuilder().addKeyValue(StringDecoder.decode(""), StringDecoder.decode("")).addFail(error).statistic(StringDecoder.decode(""));
            }
        }, isUpdate, pendingUrl).execute();
    }
}
