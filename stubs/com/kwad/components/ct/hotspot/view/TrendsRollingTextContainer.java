// Stand-in for Kuaishou's content SDK TrendsRollingTextContainer: shows trending names one after another.
package com.kwad.components.ct.hotspot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;

import java.util.ArrayList;
import java.util.List;

public class TrendsRollingTextContainer extends TextView {

    private static final long ROLL_MILLIS = 3000;

    private final List<HotspotInfo> trends = new ArrayList<>();
    private int index;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (trends.isEmpty()) {
                return;
            }
            index = (index + 1) % trends.size();
            setText(trends.get(index).name);
            postDelayed(this, ROLL_MILLIS);
        }
    };

    public TrendsRollingTextContainer(Context context) {
        super(context);
    }

    public TrendsRollingTextContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTrendList(List<HotspotInfo> list) {
        trends.clear();
        if (list != null) {
            trends.addAll(list);
        }
        index = 0;
        setText(trends.isEmpty() ? "" : trends.get(0).name);
    }

    public void startScroll() {
        removeCallbacks(roll);
        postDelayed(roll, ROLL_MILLIS);
    }

    public void stopScroll() {
        removeCallbacks(roll);
    }

    public void release() {
        stopScroll();
        trends.clear();
    }
}
