// Stand-in for Kuaishou's SDK ViewVisibleListener: told when a view comes into sight.
package com.kwad.sdk.widget;

import android.view.View;

public interface ViewVisibleListener {
    void onViewVisible(View view);
}
