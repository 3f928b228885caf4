// Stand-in for the ox GPUImage library's OpenGlUtils: no GL here, so no texture is made.
package com.ox.gpuimage;

import android.graphics.Bitmap;

public class OpenGlUtils {
    public static final int NO_TEXTURE = -1;

    public static int loadTexture(Bitmap bitmap, int usedTexId, boolean recycle) {
        if (recycle && bitmap != null) {
            bitmap.recycle();
        }
        return NO_TEXTURE;
    }
}
