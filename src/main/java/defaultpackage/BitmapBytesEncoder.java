/*
 * Turns a Bitmap resource into a resource holding its compressed bytes, using the format and
 * quality set at construction. The no-argument constructor picks JPEG at quality 100.
 */
package defaultpackage;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapBytesEncoder implements ImageTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesEncoder(@NonNull Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toEncode, @NonNull TranscodeOptions options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toEncode.get();
        bitmap.compress(format, quality, os);
        // Recycling comes only after compress has finished reading the bitmap; once transcode
        // returns, treat toEncode as used up.
        toEncode.recycle();
        return new ByteArrayResource(os.toByteArray());
    }
}
