/*
 * Lazily decodes two preview icon bitmaps from drawable resources and caches them on one shared
 * instance, using the context from AppContextHolder.
 */
package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.camera.allentertain.R;

public class PlaceholderBitmaps {
    public Bitmap gifBitmap;

    public Bitmap playBitmap;

    public static PlaceholderBitmaps instance;

    public static PlaceholderBitmaps getInstance() {
        if (instance == null) {
            instance = new PlaceholderBitmaps();
        }
        return instance;
    }

    /**
     * Drops the references without recycling them, so the next getter call decodes the bitmap
     * again.
     */
    public void clear() {
        gifBitmap = null;
        playBitmap = null;

    }

    public Bitmap getGifBitmap() {
        // A bitmap recycled elsewhere is decoded afresh rather than returned.
        if (gifBitmap == null || gifBitmap.isRecycled()) {
            gifBitmap = BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), R.drawable.preview_iocn_gif);
        }

        return gifBitmap;
    }

    public Bitmap getPlayBitmap() {
        if (playBitmap == null || playBitmap.isRecycled()) {
            playBitmap = BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), R.drawable.preview_iocn_play);
        }

        return playBitmap;
    }
}
