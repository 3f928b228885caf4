package defaultpackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.Toast;

import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;
import com.ui.Asw;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigManager {
    public static ConfigManager instance;
    public Context context;
    public String sceneKey;
    public int configId;
    public Set<Integer> pendingIds = new HashSet<>();
    public long refreshIntervalMs;
    public long lastUpdateTime;
    public Map<Integer, Integer> priorityMap = new HashMap<>();
    public static final String TAG = StringDecoder.decode("");
    public static final String EXTRA_DATA = StringDecoder.decode("");
    public static final String EXTRA_ID = StringDecoder.decode("");
    public static final String KEY_LAST_CHECK_TIME = StringDecoder.decode("");
    public static final String KEY_PRIORITY = StringDecoder.decode("");
    public static final String KEY_REFRESH_INTERVAL = StringDecoder.decode("");
    public static final String PREFS_NAME = StringDecoder.decode("");
    public static final String JSON_KEY_LIST = StringDecoder.decode("");

    static {
        // results are not used
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final String ITEM_KEY_PREFIX = StringDecoder.decode("");
    @NonNull
    public SoftReference<Map<String, String>> cache = new SoftReference<>(null);
    @NonNull
    public SoftReference<SparseArray<BaseConfig>> objectCache = new SoftReference<>(null);
    public boolean fetching = false;

    public static AdLoaderHelper.AdFailHelper extractFailHelper(AdLoaderHelper config) {
        return config != null ? config.getValue() : null;
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public ConfigManager() {
        this.context = AppContextHolder.getContext();
    }

    public void setup(String str, int i, int... iArr) {
        this.sceneKey = str;
        this.configId = i;
        this.lastUpdateTime = PreferenceManager2.getInstance().getLong(KEY_LAST_CHECK_TIME, 0L);
        this.refreshIntervalMs = PreferenceManager2.getInstance().getLong(KEY_REFRESH_INTERVAL, 4 * 60 * 60 * 1000);
        RequestScheduler.getInstance(this.context).setInterval(this.refreshIntervalMs);
        addPendingIds(iArr);
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                TaskScheduler.getInstance().register(new RefreshTask());
                TaskScheduler.getInstance().register(new StaleCheckTask());
                ConfigManager.this.update();
                long now = System.currentTimeMillis();
                if (now - lastUpdateTime > 2 * 3600 * 1000) {
                    fetchConfigs(true, 176);
                    lastUpdateTime = now;
                    PreferenceManager2.getInstance().putLong(KEY_LAST_CHECK_TIME, now);
                }
            }
        });
        Asw.getInstance().addListener(new Asw.NetworkListener() {
            @Override
            public void onNetworkChanged() {
                if (StorageAvailability.isAvailable()) {
                    ConfigManager.this.update();
                }
            }
        });
    }

    public void addPendingIds(int... iArr) {
        if (iArr != null && iArr.length > 0) {
            for (int i : iArr) {
                this.pendingIds.add(i);
            }
        }
    }

    public void update() {
        update(false);
    }

    public void update(boolean z) {
        if (this.pendingIds.size() == 0) {
            return;
        }
        int[] iArr = new int[this.pendingIds.size()];
        int i = 0;
        Iterator<Integer> it = this.pendingIds.iterator();
        while (it.hasNext()) {
            iArr[i] = it.next();
            i++;
        }
        fetchConfigs(z, iArr);
    }

    @Nullable
    public <T extends BaseConfig> T getConfig(int i, @NonNull Class<T> cls) {
        SparseArray<BaseConfig> sparseArray = objectCache.get();
        if (sparseArray == null) {
            sparseArray = new SparseArray<>();
            objectCache = new SoftReference<>(sparseArray);
        }
        BaseConfig resultConfig = sparseArray.get(i);
        if (resultConfig == null) {
            String jsonStr = getConfigJson(i);
            if (!TextUtils.isEmpty(jsonStr)) {
                resultConfig = BaseConfig.fromJsonString(i, jsonStr, cls);
                if (resultConfig != null) {
                    sparseArray.put(i, resultConfig);
                }
            }
        }
        if (resultConfig == null || TextUtils.equals(resultConfig.getClass().getName(), cls.getName())) {
            return (T) resultConfig;
        }
        return null;
    }

    @Nullable
    public <TConfig extends BaseConfig.ConfigItem, T extends BaseConfig<TConfig>> TConfig getConfigValue(int i, @NonNull Class<T> cls) {
        BaseConfig<TConfig> config = getConfig(i, cls);
        if (config != null) {
            return config.getValue();
        }
        return null;
    }

    @Nullable
    public <TConfig extends BaseConfig.ConfigItem, T extends BaseConfig<TConfig>> List<TConfig> getConfigList(int i, @NonNull Class<T> cls) {
        BaseConfig<TConfig> config = getConfig(i, cls);
        if (config != null) {
            return config.getChildren();
        }
        return null;
    }

    @NonNull
    @Deprecated
    public String getConfigJson(int i) {
        String cacheKey = buildItemKey(i);
        Map<String, String> map = cache.get();
        if (map != null) {
            String cached = map.get(cacheKey);
            if (cached != null) {
                return cached;
            }
        }
        SharedPreferences sp = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String encodedJson = sp.getString(cacheKey, null);
        String storedJson = null;
        if (!TextUtils.isEmpty(encodedJson)) {
            storedJson = Base64Codec.decode(encodedJson);
        }
        if (storedJson != null) {
            storeConfig(cacheKey, storedJson, false);
            return storedJson;
        }
        if (!pendingIds.contains(i)) {
            pendingIds.add(i);
        }
        update();
        return "";
    }

    public void broadcastUpdate(int protocolId, BroadcastReceiver receiver) {
        addPendingIds(protocolId);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(AppContextHolder.getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction(buildKey(protocolId));
        broadcastManager.registerReceiver(receiver, filter);
    }

    public void registerReceiver(BroadcastReceiver receiver, int id, int... objectIds) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(AppContextHolder.getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction(buildKey(id));
        for (int objectId : objectIds) {
            filter.addAction(buildKey(objectId));
        }
        broadcastManager.registerReceiver(receiver, filter);
    }

    public static <TConfig extends BaseConfig.ConfigItem> TConfig selectBestConfig(List<TConfig> configs) {
        return selectConfig(configs, null);
    }

    public void refreshIfStale() {
        long now = System.currentTimeMillis();
        if (now - lastUpdateTime > 5 * 60 * 1000) {
            fetchConfigs(true, 176);
            lastUpdateTime = now;
            PreferenceManager2.getInstance().putLong(KEY_LAST_CHECK_TIME, now);
        }
    }

    public void fetch(RequestType requestType, boolean forceRefresh, int... objectIds) {
        fetchTask(configId, requestType, forceRefresh, objectIds);
    }

    public final synchronized void fetchConfigs(final boolean forceRefresh, final int... objectIds) {
        if (!forceRefresh && fetching) {
            return;
        }
        final String savedSessionId = StatsRecorder.getSessionId();
        StatsRecorder.setSessionId("");
        fetching = true;
        Logger.debug(TAG, StringDecoder.decode(""));
        fetch(new RequestType() {
            @Override
            public void onSuccess(JSONObject response) {
                Logger.debug(TAG, StringDecoder.decode(""));
                if (AdManager.settings.isEnabled() || UserStateChecker.isActive()) {
                    AdLogger.logDebug(TAG, StringDecoder.decode("") + (response != null ? response.toString() : StringDecoder.decode("")));
                }
                SparseBooleanArray resultMap = new SparseBooleanArray(objectIds.length);
                if (response != null) {
                    if (objectIds.length == 1 && objectIds[0] == 176) {
                        parseItems(response, resultMap);
                    } else {
                        parseResponse(response, resultMap);
                        savePriorities();
                    }
                }
                fetching = false;
                for (int id : objectIds) {
                    Boolean result = resultMap.get(id);
                    new SceneStatistics.AdStatisticBuilder().addKeyValue(StringDecoder.decode(""), id + StringDecoder.decode("") + result)
                            .statistic(StringDecoder.decode(""));
                }
                PreferenceManager2.getInstance().putBoolean(StringDecoder.decode(""), true);
                new SceneStatistics.AdStatisticBuilder().addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                        .statistic(StringDecoder.decode(""));
            }

            @Override
            public void onFailure(FetchError error) {
                Logger.debug(TAG, error.getMessage());
                fetching = false;
                for (int id : objectIds) {
                    new SceneStatistics.AdStatisticBuilder().addKeyValue(StringDecoder.decode(""), id + StringDecoder.decode("")).addFail(error.getMessage())
                            .statistic(StringDecoder.decode(""));
                }
                StatsRecorder.setSessionId(savedSessionId);
                boolean active = PreferenceManager2.getInstance().getBoolean(StringDecoder.decode(""), false);
                new SceneStatistics.AdStatisticBuilder().addKeyValue(StringDecoder.decode(""), StringDecoder.decode("") + active)
                        .statistic(StringDecoder.decode(""));
            }
        }, forceRefresh, objectIds);
    }

    public void fetchTask(int configId, RequestType requestType, boolean forceRefresh, int... objectIds) {
        if (TextUtils.isEmpty(sceneKey) || objectIds == null || objectIds.length == 0) {
            fetching = false;
            return;
        }
        if (ProcessNameResolver.isMainProcess(AppContextHolder.getContext())) {
            AdCallback.Request callback = new AdCallback.Request(sceneKey, requestType);
            callback.setTypeId(configId);
            callback.setTypeIds(objectIds);
            callback.setForced(forceRefresh);
            RequestScheduler.getInstance(context).enqueue(callback);
        }
    }

    public final void parseResponse(@NonNull JSONObject response, SparseBooleanArray resultMap) {
        String commonValue = response.optString(StringDecoder.decode(""), "");

        StringBuilder sessionIdBuilder = new StringBuilder();
        Iterator<String> keys = response.keys();
        priorityMap.clear();

        while (keys.hasNext()) {
            String key = keys.next();
            if (key.startsWith(ITEM_KEY_PREFIX)) {
                try {
                    JSONObject itemObj = response.optJSONObject(key);
                    if (itemObj == null) continue;

                    // copy the response-level value into the item
                    itemObj.put(StringDecoder.decode(""), commonValue);
                    String itemStr = itemObj.toString();

                    storeConfig(key, itemStr, true);

                    int id = Integer.parseInt(key.substring(ITEM_KEY_PREFIX.length()));
                    storeItem(id, itemStr);

                    JSONArray list = itemObj.optJSONArray(JSON_KEY_LIST);
                    if (list == null || list.length() == 0) {
                        resultMap.put(id, false);
                        continue;
                    }
                    resultMap.put(id, true);

                    itemObj.optInt(StringDecoder.decode(""));
                    int priority = itemObj.optInt(StringDecoder.decode(""));
                    JSONObject meta = list.optJSONObject(0);

                    if (meta != null) {
                        meta.optInt(StringDecoder.decode(""));
                    }
                    priorityMap.put(id, priority);

                    sessionIdBuilder.append(id).append(StringDecoder.decode(""))
                            .append(priority).append(StringDecoder.decode(""));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (UserStateChecker.isActive() || AdManager.settings.isEnabled()) {
                        Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(sessionIdBuilder)) {
            StatsRecorder.setSessionId(sessionIdBuilder.toString());
            PageTracker.getInstance().registerListener(AdManager.getInstance().getCallback());
        }
    }

    public final void parseItems(@NonNull JSONObject arr, SparseBooleanArray resultMap) {
        String commonValue = arr.optString(StringDecoder.decode(""), "");
        Iterator<String> keys = arr.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            if (key.startsWith(ITEM_KEY_PREFIX)) {
                try {
                    JSONObject itemObj = arr.optJSONObject(key);
                    if (itemObj == null) continue;
                    itemObj.put(StringDecoder.decode(""), commonValue);
                    storeConfig(key, itemObj.toString(), true);

                    int id = Integer.parseInt(key.substring(ITEM_KEY_PREFIX.length()));
                    JSONArray children = itemObj.optJSONArray(JSON_KEY_LIST);
                    if (children == null || children.length() == 0) {
                        resultMap.put(id, false);
                        continue;
                    }
                    resultMap.put(id, true);

                    int priority = itemObj.optInt(StringDecoder.decode(""));
                    JSONObject meta = children.optJSONObject(0);

                    if (meta != null) {
                        int serverVersion = meta.optInt(StringDecoder.decode(""), 0);
                        int intervalMinutes = meta.optInt(StringDecoder.decode(""), 0);

                        if (intervalMinutes > 0) {
                            refreshIntervalMs = intervalMinutes * 60000L;
                            PreferenceManager2.getInstance().putLong(KEY_REFRESH_INTERVAL, refreshIntervalMs);
                            RequestScheduler.getInstance(context).setInterval(refreshIntervalMs);
                        }

                        int storedVersion = PreferenceManager2.getInstance().getInt(KEY_PRIORITY, -1);
                        if (serverVersion > storedVersion) {
                            PreferenceManager2.getInstance().putInt(KEY_PRIORITY, serverVersion);
                            if (-1 != storedVersion) {
                                update(true);
                            }
                        }
                    }

                    StatsProperties.put(StringDecoder.decode("") + id, String.valueOf(priority));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (UserStateChecker.isActive() || AdManager.settings.isEnabled()) {
                        Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    public final void savePriorities() {
        Map<String, String> sessionIdMap = new HashMap<>();
        for (Map.Entry<Integer, Integer> entry : priorityMap.entrySet()) {
            Integer id = entry.getKey();
            Integer priority = entry.getValue();
            sessionIdMap.put(StringDecoder.decode("") + id, String.valueOf(priority));
        }
        StatsProperties.putAll(sessionIdMap);
    }

    public final void storeItem(int id, String value) {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        String action = buildKey(id);
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_DATA, value);
        intent.putExtra(EXTRA_ID, id);
        broadcastManager.sendBroadcast(intent);
    }

    public final void storeConfig(String key, String value, boolean persist) {
        Map<String, String> cacheMap = cache.get();
        if (cacheMap == null) {
            cacheMap = new HashMap<>();
            cache = new SoftReference<>(cacheMap);
        }
        cacheMap.put(key, value);

        SparseArray<BaseConfig> objCache = objectCache.get();
        int id = idFromKey(key);
        if (id != 0 && objCache != null) {
            BaseConfig old = objCache.get(id);
            if (old != null) {
                BaseConfig newObj = BaseConfig.fromJsonString(id, value, old.getClass());
                if (newObj != null) {
                    objCache.put(id, newObj);
                }
            }
        }
        if (persist) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, Base64Codec.encode(value)).apply();
        }
    }

    public final String buildItemKey(int id) {
        return ITEM_KEY_PREFIX + id;
    }

    public static String buildKey(int id) {
        return StringDecoder.decode("") + id;
    }

    public int idFromKey(String key) {
        String cleaned = key.replace(ITEM_KEY_PREFIX, "");
        int result = 0;
        try {
            result = Integer.parseInt(cleaned);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static int parseId(String json) {
        if (TextUtils.isEmpty(json)) {
            return -1;
        }
        String str = json.replace(StringDecoder.decode(""), "");
        int result = -1;
        try {
            result = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <TConfig extends BaseConfig.ConfigItem> TConfig selectConfig(List<TConfig> configList, SceneStatistics.AdStatisticBuilder builder) {
        if (configList == null || configList.isEmpty()) {
            return null;
        }
        TConfig selected = null;
        List<TConfig> sortedList = new ArrayList<>(configList);

        long lastSync = RequestScheduler.getInstance(AppContextHolder.getContext()).getLastSyncTime();
        long currentTime = ActiveTimeTracker.getInstance().getLastTime();
        if (currentTime <= 0L) {
            currentTime = System.currentTimeMillis();
        }
        int versionCode = 1;
        if (lastSync <= 0L) {
            RequestScheduler.getInstance(AppContextHolder.getContext()).setLastSyncTime(currentTime);
        } else {
            versionCode = (int) (TimeUtils.toDayNumber(currentTime) - TimeUtils.toDayNumber(lastSync) + 1L);
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        Date today = null;
        try {
            today = dateFormat.parse(dateFormat.format(new Date(currentTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String channel = AdSceneHelper.getInstance().getScene();
        String subId = AdSceneHelper.getInstance().getSubScene();

        Collections.sort(sortedList, new Comparator<TConfig>() {
            @Override
            public int compare(TConfig o1, TConfig o2) {
                if (o1.getMinVersion() > o2.getMinVersion()) {
                    return 1;
                }
                if (o1.getMinVersion() == o2.getMinVersion()) {
                    return 0;
                }
                return -1;
            }
        });

        for (TConfig item : sortedList) {
            if (!TextUtils.isEmpty(channel)) {
                String channels = item.getChannels();
                if (!TextUtils.isEmpty(channels) && !channels.contains(StringDecoder.decode("") + channel + StringDecoder.decode(""))) {
                    if (builder != null) {
                        SceneStatistics.AdStatisticBuilder.newInstance(builder).addFail(StringDecoder.decode("")).statistic(StringDecoder.decode(""));
                    }
                    continue;
                }
                String excludeChannels = item.getExcludeChannels();
                if (!TextUtils.isEmpty(excludeChannels) && excludeChannels.contains(StringDecoder.decode("") + channel + StringDecoder.decode(""))) {
                    if (builder != null) {
                        SceneStatistics.AdStatisticBuilder.newInstance(builder).addFail(StringDecoder.decode("")).statistic(StringDecoder.decode(""));
                    }
                    continue;
                }
            }

            if (!TextUtils.isEmpty(subId)) {
                String targets = item.getTargets();
                if (!TextUtils.isEmpty(targets) && !targets.contains(StringDecoder.decode("") + subId + StringDecoder.decode(""))) {
                    if (builder != null) {
                        SceneStatistics.AdStatisticBuilder.newInstance(builder).addFail(StringDecoder.decode("")).statistic(StringDecoder.decode(""));
                    }
                    continue;
                }
                String excludeTargets = item.getExcludeTargets();
                if (!TextUtils.isEmpty(excludeTargets) && excludeTargets.contains(StringDecoder.decode("") + subId + StringDecoder.decode(""))) {
                    if (builder != null) {
                        SceneStatistics.AdStatisticBuilder.newInstance(builder).addFail(StringDecoder.decode("")).statistic(StringDecoder.decode(""));
                    }
                    continue;
                }
            }

            if (versionCode >= item.getMinVersion() && (item.getMaxVersion() <= 0 || versionCode <= item.getMaxVersion())) {
                Date startDate = today;
                Date endDate = today;
                if (!TextUtils.isEmpty(item.getStartDate())) {
                    try {
                        startDate = dateFormat.parse(item.getStartDate());
                    } catch (ParseException e) {
                    }
                }
                if (!TextUtils.isEmpty(item.getEndDate())) {
                    try {
                        endDate = dateFormat.parse(item.getEndDate());
                    } catch (ParseException e) {
                    }
                }

                // the last matching item in sorted order wins
                if ((today.after(startDate) || today.getTime() == startDate.getTime()) &&
                        (today.before(endDate) || today.getTime() == endDate.getTime())) {
                    selected = item;
                }
            }
        }
        return selected;
    }

    public static class StaleCheckTask implements TaskScheduler.Task {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            if (now - getInstance().lastUpdateTime > 2 * 3600 * 1000) {
                getInstance().fetchConfigs(true, 176);
                getInstance().lastUpdateTime = now;
                PreferenceManager2.getInstance().putLong(KEY_LAST_CHECK_TIME, now);
            }
        }
    }

    public static class RefreshTask implements TaskScheduler.Task {
        public long lastRunTime = 0;

        public RefreshTask() {
            lastRunTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            if (System.currentTimeMillis() - lastRunTime > 4 * 60 * 60 * 1000) {
                getInstance().update(true);
                lastRunTime = System.currentTimeMillis();
            }
            getInstance().savePriorities();
            AdSceneHelper.getInstance().refresh();
        }
    }

    public static SharedPreferences appStatePrefs() {
        return AppContextHolder.getContext().getSharedPreferences("config_manager_state", Context.MODE_PRIVATE);
    }

    /** Records that the home screen has been shown once; from then on the launch is no longer the first. */
    public static void markHomeShown() {
        appStatePrefs().edit().putBoolean("home_shown", true).apply();
    }

    public static boolean isFirstLaunch() {
        return !appStatePrefs().getBoolean("home_shown", false);
    }

    /** True only on the first call for a key. */
    public static boolean isFirstTime(String key) {
        SharedPreferences prefs = appStatePrefs();
        if (prefs.getBoolean("first_" + key, false)) {
            return false;
        }
        prefs.edit().putBoolean("first_" + key, true).apply();
        return true;
    }

    /** Counts the functions the user has opened. */
    public static void onFunctionEnter() {
        SharedPreferences prefs = appStatePrefs();
        prefs.edit().putInt("function_enter_count", prefs.getInt("function_enter_count", 0) + 1).apply();
    }

    /** The function that the server configures to open in place of the recommended one; empty when none. */
    public static String getCancelRecommendFunction() {
        return appStatePrefs().getString("cancel_recommend_function", "");
    }
}
