// Stand-in for Play Services' com.google.android.gms.common.images.Size: a width and a height.
package com.google.android.gms.common.images;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
