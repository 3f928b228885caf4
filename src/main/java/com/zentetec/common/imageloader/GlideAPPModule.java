/*
 * Supplies Glide's default request options: ARGB_8888 decoding, the shared disk cache strategy, no
 * animation, no transformation and no memory cache. applyOptions installs them on the builder.
 */
package com.zentetec.common.imageloader;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.load.DecodeFormat;

import defaultpackage.CacheStrategy;
import defaultpackage.BaseGlideModule;
import com.bumptech.glide.GlideBuilder;
import defaultpackage.GlideOptions;

public final class GlideAPPModule extends BaseGlideModule {
    public static GlideOptions buildRequestOptions() {
        GlideOptions options = (GlideOptions) new GlideOptions()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(CacheStrategy.defaultStrategy)
            .dontAnimate()
            .dontTransform()
            .skipMemoryCache();

        // Hardware bitmaps exist only from API 26, so they are switched off there, and older
        // versions get the options unchanged.
        if (Build.VERSION.SDK_INT >= 26) {
            return options.disallowHardwareConfig();
        } else {
            return options;
        }
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(buildRequestOptions());
    }
}
