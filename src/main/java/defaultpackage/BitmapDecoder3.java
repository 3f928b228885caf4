/*
 * Adapts an already-decoded Bitmap into a Resource without decoding or scaling. decode wraps the
 * source as given and ignores width, height and options, and handles accepts every source. The
 * wrapper reports its size through BitmapUtils and leaves the bitmap untouched on recycle.
 */
package defaultpackage;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

/**
 * A simple {@link ResourceDecoder} that wraps Bitmaps in a {@link BitmapResource}.
 */
public final class BitmapDecoder3 implements ResourceDecoder<Bitmap, Bitmap> {

    public static final class BitmapResource implements Resource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @NonNull
        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public int getSize() {
            return BitmapUtils.getBitmapByteSize(bitmap);
        }

        @Override
        public void recycle() {
        }

        @NonNull
        @Override
        public Bitmap get() {
            return bitmap;
        }
    }

    @Override
    public Resource<Bitmap> decode(@NonNull Bitmap source, int width, int height,
            @NonNull TranscodeOptions options) {
        // get() returns this same instance, because the constructor stores the reference without
        // copying it.
        return new BitmapResource(source);
    }

    @Override
    public boolean handles(@NonNull Bitmap source, @NonNull TranscodeOptions options) {
        return true;
    }
}
