/*
 * Turns a Glide GifDrawable resource into a byte array resource built from the drawable's backing
 * ByteBuffer.
 */
package defaultpackage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class GifToBytesTranscoder implements ImageTranscoder<GifDrawable, byte[]> {

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> resource, @NonNull TranscodeOptions options) {
        GifDrawable drawable = resource.get();
        ByteBuffer byteBuffer = drawable.getBuffer();
        // The options argument is not consulted, and the bytes are wrapped unchanged in a
        // ByteArrayResource.
        byte[] bytes = ByteBufferUtil.toBytes(byteBuffer);
        return new ByteArrayResource(bytes);
    }
}
