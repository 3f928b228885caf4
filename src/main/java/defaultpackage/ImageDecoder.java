/*
 * Base type for image decoders. Subclasses report whether they can handle a request and produce a
 * DecodeResult, while correctOrientation rotates a decoded bitmap to match its EXIF orientation
 * and returns the replaced bitmap to the request's bitmap pool.
 */
package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import me.panpf.sketch.decode.CorrectOrientationException;
import me.panpf.sketch.decode.DecodeException;
import me.panpf.sketch.decode.ImageType;

public abstract class ImageDecoder {
    public ImageDecoder() {
    }

    public abstract boolean canDecode(DecodeRequest request, ImageSource source, ImageType imageType, BitmapFactory.Options boundOptions);

    public abstract DecodeResult decode(DecodeRequest request, ImageSource source, ImageType imageType, BitmapFactory.Options boundOptions, BitmapFactory.Options decodeOptions, int exifOrientation) throws DecodeException;

    public void correctOrientation(OrientationCorrector decodeHelper, DecodeResult result, int exifOrientation, DecodeRequest options) throws CorrectOrientationException {
        if (result instanceof BitmapResult) {
            BitmapResult bitmapResult = (BitmapResult)result;
            Bitmap bitmap = bitmapResult.getBitmap();
            Bitmap newBitmap = decodeHelper.rotate(bitmap, exifOrientation, options.getConfig().getBitmapPool());
            // Only a new, distinct bitmap leads to replacement; a null or identical bitmap leaves
            // the result unchanged, and results that are not BitmapResult are never touched.
            if (newBitmap != null && newBitmap != bitmap) {
                if (newBitmap.isRecycled()) {
                    throw new CorrectOrientationException("Bitmap recycled. exifOrientation=" + OrientationCorrector.orientationName(exifOrientation));
                }

                // The old bitmap goes back to the pool only after the new one passes the recycled
                // check, and then the result is flagged as processed.
                BitmapPoolHelper.recycleToPool(bitmap, options.getConfig().getBitmapPool());
                bitmapResult.setBitmap(newBitmap);
                bitmapResult.setProcessed(true);
            }
        }

    }
}
