package defaultpackage;

import android.support.annotation.RawRes;

/**
 * Represents a resource request from raw folder
 */
public class RawResourceRequest extends ResourceRequest {
    @RawRes public int resourceId;
    public RawResourceRequest(@RawRes int resourceId) {
        cacheable = false;
        this.resourceId = resourceId;
        loadResource();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public void onSizeChange(int size) {
        super.onSizeChange(size);
    }

    @Override
    public void loadResource() {
        this.source = ResourceLoader.openRaw(resourceId);
    }

    @Override
    public void onRelease() {

    }
}
