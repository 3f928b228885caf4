package com.zentetec.common.ad.baidu;

import android.content.Context;

public class BdAdManager {

    private static final BdAdManager INSTANCE = new BdAdManager();
    private volatile boolean initialized;

    public static BdAdManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The Baidu ad SDK needs no set-up here (its stand-in loads at once), so init only marks it ready. */
    public void init(Context context, String appsId) {
        initialized = true;
    }
}
