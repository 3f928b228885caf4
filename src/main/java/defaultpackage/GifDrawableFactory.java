package defaultpackage;

import android.content.ContentResolver;
import android.net.Uri;

import me.panpf.sketch.decode.NotFoundGifLibraryException;
import me.panpf.sketch.request.ImageFrom;

/** Makes GIF drawables; Sketch's GIF support needs the android-gif-drawable library, which isn't here. */
public class GifDrawableFactory {

    public static GifDrawableWrapper create(String cacheKey, String scaleType, GifDisplayOptions displayOptions,
            ImageFrom imageFrom, GifDecodeListener listener, ContentResolver resolver, Uri uri)
            throws NotFoundGifLibraryException {
        throw new NotFoundGifLibraryException();
    }
}
