// Stand-in for Kuaishou's content SDK CoverImageListener: logs a cover that fails to load.
package com.kwad.components.ct.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.kwad.components.ct.response.model.CtAdTemplate;
import com.kwad.sdk.core.log.Logger;

public class CoverImageListener implements RequestListener<Drawable> {

    private final String url;
    private final CtAdTemplate template;

    public CoverImageListener(String url, CtAdTemplate template) {
        this.url = url;
        this.template = template;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Logger.d("CoverImageListener", "cover load failed: " + url);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        return false;
    }
}
