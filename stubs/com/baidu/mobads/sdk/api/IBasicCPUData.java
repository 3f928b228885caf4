// Stand-in for Baidu's content (CPU) SDK IBasicCPUData: one news item of the feed.
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getThumbUrl();

    void onImpression(View view);

    void handleClick(View view);
}
