// Stand-in for Kuaishou's content SDK TubeFooterView: the list footer saying loading or no more.
package com.kwad.components.ct.tube.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class TubeFooterView extends TextView {

    private final String noMoreTip;

    public TubeFooterView(Context context, boolean lightTheme, String noMoreTip) {
        super(context);
        this.noMoreTip = noMoreTip;
        setGravity(Gravity.CENTER);
        setTextColor(lightTheme ? Color.DKGRAY : Color.LTGRAY);
    }

    public void showLoading() {
        setText("Loading…");
    }

    public void setHasMore(boolean hasMore) {
        setText(hasMore ? "" : noMoreTip);
    }
}
