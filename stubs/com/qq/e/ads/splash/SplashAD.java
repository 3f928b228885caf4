// Stand-in for Tencent's ad SDK SplashAD: loads at once and shows a plain "Ad" panel; presented, then dismissed.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdPanel;

public class SplashAD {

    private static final long SHOW_MILLIS = 1500;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public String getECPMLevel() {
        return "";
    }

    public void fetchAdOnly() {
        AdPanel.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            }
        });
    }

    public void fetchAndShowIn(final ViewGroup container) {
        AdPanel.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
                showAd(container);
            }
        });
    }

    public void showAd(ViewGroup container) {
        View panel = AdPanel.view(context, new Runnable() {
            @Override
            public void run() {
                listener.onADPresent();
                listener.onADExposure();
                listener.onADTick(SHOW_MILLIS);
                AdPanel.MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onADDismissed();
                    }
                }, SHOW_MILLIS);
            }
        });
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        container.removeAllViews();
        container.addView(panel, new ViewGroup.LayoutParams(-1, -1));
    }
}
