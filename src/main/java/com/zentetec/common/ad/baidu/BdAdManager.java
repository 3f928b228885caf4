package com.zentetec.common.ad.baidu;

public class BdAdManager {

    private static final BdAdManager INSTANCE = new BdAdManager();
    private volatile boolean initialized;

    public static BdAdManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
