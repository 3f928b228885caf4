// Stand-in for the ox GL engine's SurfaceView: a 3D surface is not rebuilt, so it holds its renderer, draws nothing and screenshots as a clear bitmap.
package com.ox.gl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class SurfaceView extends View implements ISurface {
    public interface OnTakeScreenshotListener {
        void onScreenshotTaken(Bitmap bitmap);
    }

    public Object renderer;
    public boolean transparent;
    public OnTakeScreenshotListener screenshotListener;

    public SurfaceView(Context context) {
        super(context);
    }

    public SurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    @Override
    public void setSurfaceRenderer(Object renderer) {
        this.renderer = renderer;
    }

    public void setOnTakeScreenshotListener(OnTakeScreenshotListener listener) {
        screenshotListener = listener;
    }

    // Hands the listener what the surface shows: this view drawn on a bitmap of its size.
    public void takeScreenshot() {
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
                Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        post(() -> {
            if (screenshotListener != null) {
                screenshotListener.onScreenshotTaken(bitmap);
            }
        });
    }
}
