// Stand-in for Kuaishou's SDK OnViewVisibleListener: told when a view comes into sight.
package com.kwad.sdk.widget;

import android.view.View;

public interface OnViewVisibleListener {
    void onViewVisible(View view);
}
