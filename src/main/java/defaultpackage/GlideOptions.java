package defaultpackage;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {

    @Override
    public GlideOptions format(DecodeFormat format) {
        super.format(format);
        return this;
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        super.diskCacheStrategy(strategy);
        return this;
    }

    @Override
    public GlideOptions dontAnimate() {
        super.dontAnimate();
        return this;
    }

    @Override
    public GlideOptions dontTransform() {
        super.dontTransform();
        return this;
    }

    public GlideOptions skipMemoryCache() {
        super.skipMemoryCache(true);
        return this;
    }

    @Override
    public GlideOptions disallowHardwareConfig() {
        super.disallowHardwareConfig();
        return this;
    }
}
