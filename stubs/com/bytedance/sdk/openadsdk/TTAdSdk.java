// Stand-in for ByteDance's ad SDK entry TTAdSdk: hands out the ad manager; nothing is sent.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
