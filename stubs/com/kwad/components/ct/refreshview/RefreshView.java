// Stand-in for Kuaishou's content SDK RefreshView: the pull-to-refresh frame of a feed.
package com.kwad.components.ct.refreshview;

import android.content.Context;
import android.util.AttributeSet;

public class RefreshView extends RefreshLayout {

    public RefreshView(Context context) {
        super(context);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
