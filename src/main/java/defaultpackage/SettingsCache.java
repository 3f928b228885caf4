package defaultpackage;

import java.util.HashMap;
import java.util.Map;

public class SettingsCache implements RemoteConfig2.ConfigListener {

    public Map<String, AdLoaderHelper.AdFailHelper> SettingsCache = new HashMap<>();

    public Map<String, Long> timestamps = new HashMap<>();

    public static SettingsCache instance;

    public static SettingsCache getInstance() {
        if (instance == null) {
            instance = new SettingsCache();
        }

        return instance;
    }

    public void initDefaults() {
        getSetting(192, 2L);
        getSetting(120, 16L);
        getSetting(120, 4L);
        getSetting(127, 128L);
        getSetting(127, 256L);
        getSetting(125, 524288L);
        getSetting(120, 1048576L);
        getSetting(125, 4L);
        RemoteConfig2.getInstance().addListener(this);
    }

    public AdLoaderHelper.AdFailHelper fetchSetting(int type, long id, boolean force) {
        String key = buildKey(type, id);
        AdLoaderHelper.AdFailHelper fileStream = SettingsCache.get(key);
        Long timestamp = timestamps.get(key);
        long now = System.currentTimeMillis();
        long diff = (now - (timestamp == null ? 0 : timestamp));

        if (force || fileStream == null || diff > 3_600_000) {
            AdLoaderHelper adLoaderStream =
                    AdReceiverRegistry.getInstance().getConfig(type, id, AdLoaderHelper.class);
            fileStream = ConfigManager.extractFailHelper(adLoaderStream);
            SettingsCache.put(key, fileStream);
            timestamps.put(key, System.currentTimeMillis());
            // Notify listeners that the settings have been read
            EventDispatcher.getDefault().post(new SettingReadyEvent(key, fileStream));
        }

        return fileStream;
    }

    public String buildKey(int type, long id) {
        return "sttg" + type + id;
    }

    public AdLoaderHelper.AdFailHelper getSetting(int type, long id) {
        return fetchSetting(type, id, false);
    }

    @Override
    public void onChanged() {
        fetchSetting(192, 2L, true);
        fetchSetting(120, 16L, true);
        fetchSetting(120, 4L, true);
        fetchSetting(127, 128L, true);
        fetchSetting(127, 256L, true);
        fetchSetting(125, 524288L, true);
        fetchSetting(120, 1048576L, true);
    }
}
