// Stand-in for Kuaishou's content SDK ThemeApplier: applies a theme color or image to a view.
package com.kwad.components.ct.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ThemeApplier {

    public static void applyBackground(View view, int color) {
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }

    public static void applyStyle(TextView view, int color) {
        applyTextColor(view, color);
    }

    public static void applyStyle(ImageView view, int drawableRes) {
        applyImage(view, drawableRes);
    }

    public static void applyTextColor(TextView view, int color) {
        if (view != null) {
            view.setTextColor(color);
        }
    }

    public static void applyImage(ImageView view, int drawableRes) {
        if (view != null && drawableRes != 0) {
            view.setImageResource(drawableRes);
        }
    }
}
