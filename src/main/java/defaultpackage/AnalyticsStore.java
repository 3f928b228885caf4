package defaultpackage;

import android.content.Context;

import cn.thinkingdata.analytics.store.g;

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
            return (String) store.get(g.LOGIN_ID);
        }
    }

    public void clearLoginId() {
        synchronized (loginLock) {
            store.put(g.LOGIN_ID, null);
        }
    }

    public void setDeviceId(String deviceId) {
        store.put(g.DEVICE_ID, deviceId);
    }

    public String getRandomId() {
        synchronized (randomLock) {
            return (String) store.get(g.RANDOM_ID);
        }
    }

    public String getDeviceId() {
        return (String) store.get(g.DEVICE_ID);
    }

    public Long getLastInstall() {
        return (Long) store.get(g.LAST_INSTALL);
    }

    public void setLastInstall(Long timestamp) {
        store.put(g.LAST_INSTALL, timestamp);
    }
}
