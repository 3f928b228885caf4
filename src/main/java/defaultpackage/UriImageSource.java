package defaultpackage;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import me.panpf.sketch.decode.NotFoundGifLibraryException;
import me.panpf.sketch.request.ImageFrom;

public class UriImageSource implements ImageDataSource {
    public Context context;
    public Uri uri;

    public UriImageSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public ImageFrom getImageFrom() {
        return ImageFrom.LOCAL;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        InputStream inputStream = this.context.getContentResolver().openInputStream(this.uri);
        if (inputStream != null) {
            return inputStream;
        }
        throw new IOException("ContentResolver.openInputStream() return null. " + this.uri.toString());
    }

    @Override
    public GifDrawableWrapper makeGifDrawable(String cacheKey, String scaleType, GifDisplayOptions displayOptions,
            GifDecodeListener listener) throws IOException, NotFoundGifLibraryException {
        ContentResolver contentResolver = this.context.getContentResolver();
        return GifDrawableFactory.create(cacheKey, scaleType, displayOptions, getImageFrom(), listener,
                contentResolver, this.uri);
    }
}
