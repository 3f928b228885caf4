// Stand-in for Kuaishou's content SDK HotspotPanelLayout: the trending panel, a plain list of topic names.
package com.kwad.components.ct.hotspot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ct.hotspot.HotspotPanelListener;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;

public class HotspotPanelLayout extends LinearLayout {

    private HotspotPanelListener listener;

    public HotspotPanelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public HotspotPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bindData(List<HotspotInfo> list, HotspotInfo current, SceneImpl scene) {
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final HotspotInfo info = list.get(i);
            final int position = i;
            TextView row = new TextView(getContext());
            row.setText(info.name);
            row.setSelected(info == current);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, info, position);
                        listener.onHotspotSelected(position);
                    }
                }
            });
            addView(row);
        }
    }

    public void setHotspotPanelListener(HotspotPanelListener listener) {
        this.listener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void release() {
        if (getVisibility() == VISIBLE && listener != null) {
            listener.onPanelDismissed();
        }
        setVisibility(GONE);
        listener = null;
    }
}
