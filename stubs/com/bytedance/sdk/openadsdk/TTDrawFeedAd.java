// Stand-in for ByteDance's ad SDK TTDrawFeedAd: a full-page feed ad (see TTNativeAd).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {

    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }
}
