// Stand-in for Kuaishou's content SDK KsEntryElement: an entry card of a few plain video items; a tap opens the feed.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class KsEntryElement {

    static final int ITEM_COUNT = 3;

    boolean slideAutoOpen;

    public int getEntryViewType() {
        return 1;
    }

    public void setEnableSlideAutoOpen(boolean enable) {
        slideAutoOpen = enable;
    }

    public void refresh() {
    }

    public View getEntryView(Context context, final OnFeedClickListener listener) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < ITEM_COUNT; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText("Video " + (i + 1));
            item.setGravity(Gravity.CENTER);
            item.setBackgroundColor(Color.LTGRAY);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.handleFeedClick(getEntryViewType(), index, v);
                }
            });
            card.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return card;
    }

    public interface OnFeedClickListener {
        void handleFeedClick(@EntranceType int entranceType, int funcType, View view);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EntranceType {
    }
}
