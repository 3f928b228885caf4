// Stand-in for Baidu's content (CPU) SDK CpuAdView: the news page view; plain, with nothing to load.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class CpuAdView extends RelativeLayout {

    public CpuAdView(Context context) {
        super(context);
    }

    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
