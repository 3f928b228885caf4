// Stand-in for ByteDance's ad SDK mediation manager of one loaded ad: the shown network's info.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.UUID;

public class MediationBaseManager {

    private final MediationAdEcpmInfo showEcpm;
    private boolean destroyed;

    public MediationBaseManager(String slotId) {
        showEcpm = new MediationAdEcpmInfo("pangle", "", slotId, "0", 0, UUID.randomUUID().toString());
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public boolean isExpress() {
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
