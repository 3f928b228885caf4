package defaultpackage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/** Decodes a source of type T into a resource of type Z. */
public interface ResourceDecoder<T, Z> {

    boolean handles(@NonNull T source, @NonNull TranscodeOptions options);

    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull TranscodeOptions options);
}
