package cn.thinkingdata.analytics.store;

/**
 * Keys for values the analytics store keeps; each constant names one stored setting or identifier.
 */
public enum StoreKey {
    ENABLE,
    FLUSH_SIZE,
    FLUSH_INTERVAL,
    IDENTIFY,
    LAST_INSTALL,
    LOGIN_ID,
    OPT_OUT,
    PAUSE_POST,
    DEVICE_ID,
    RANDOM_ID,
    SUPER_PROPERTIES,
    SESSION_ID
}
