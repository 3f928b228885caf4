// Stand-in for Kuaishou's SDK KSImageLoader: loads a picture into an image view with Glide.
package com.kwad.sdk.core.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class KSImageLoader {

    public static void loadImage(ImageView view, String url, DisplayOptions options) {
        if (options != null && options.placeholderRes != 0) {
            view.setImageResource(options.placeholderRes);
        }
        if (url != null && !url.isEmpty()) {
            Glide.with(view).load(url).into(view);
        }
    }

    public static class DisplayOptions {
        public int placeholderRes;
    }
}
