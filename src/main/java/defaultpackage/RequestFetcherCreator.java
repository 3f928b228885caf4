package defaultpackage;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.util.List;

/** What a decode needs to find its cached and source data (Glide's DecodeHelper). */
public interface RequestFetcherCreator<T> {

    /** The disk cache of decoded resources. */
    interface CacheFiles {
        File getFile(Key key);
    }

    List<SourceKey> getSourceKeys();

    List<Class<?>> getModelClasses();

    Class<?> getDataClass();

    Object getModel();

    LoadPath getLoadPath(Class<?> resourceClass);

    ArrayPool getArrayPool();

    Key getSignature();

    int getWidth();

    int getHeight();

    Options getOptions();

    CacheFiles getCacheStrategy();

    List<ModelLoader<File, ?>> getModelLoaders(File file);

    boolean hasDataClass(Class<?> dataClass);

    Priority getPriorityLevel();
}
