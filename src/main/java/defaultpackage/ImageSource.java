package defaultpackage;

import java.io.IOException;
import java.io.InputStream;

import me.panpf.sketch.decode.NotFoundGifLibraryException;
import me.panpf.sketch.request.ImageFrom;

/** Where an image's bytes come from (Sketch's DataSource). */
public interface ImageSource {

    ImageFrom getImageFrom();

    InputStream getInputStream() throws IOException;

    GifDrawableWrapper makeGifDrawable(String cacheKey, String scaleType, GifDisplayOptions displayOptions,
            GifDecodeListener listener) throws IOException, NotFoundGifLibraryException;
}
