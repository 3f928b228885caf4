package defaultpackage;

import android.content.Context;

import cn.thinkingdata.analytics.store.StoreKey;

public class AnalyticsStore {

    public final static Object randomLock = new Object();
    public final static Object loginLock = new Object();

    public static AnalyticsStore instance;
    public final ThinkingDataStore store;

    public AnalyticsStore(Context context) {
        this.store = new ThinkingDataStore(context);
    }

    public static AnalyticsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsStore.class) {
                if (instance == null) {
                    instance = new AnalyticsStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * account id
     */
    public String getLoginId() {
        synchronized (loginLock) {
            return (String) store.get(StoreKey.LOGIN_ID);
        }
    }

    public void clearLoginId() {
        synchronized (loginLock) {
            store.put(StoreKey.LOGIN_ID, null);
        }
    }

    public void setDeviceId(String deviceId) {
        store.put(StoreKey.DEVICE_ID, deviceId);
    }

    public String getRandomId() {
        synchronized (randomLock) {
            return (String) store.get(StoreKey.RANDOM_ID);
        }
    }

    public String getDeviceId() {
        return (String) store.get(StoreKey.DEVICE_ID);
    }

    public Long getLastInstall() {
        return (Long) store.get(StoreKey.LAST_INSTALL);
    }

    public void setLastInstall(Long timestamp) {
        store.put(StoreKey.LAST_INSTALL, timestamp);
    }
}
