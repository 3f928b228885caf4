package defaultpackage;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class CacheFileLoader implements FetcherGenerator, DataFetcher.DataFetcherCallback<Object> {

    public final RequestFetcherCreator<?> dataSource;
    public final FetcherCallback callback;
    public int keyIndex = -1;
    public CacheKey currentKey;
    public File cacheFile;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int loaderIndex;
    public volatile ModelLoader.LoadData<?> loadData;
    public int sourceIndex;
    public SourceKey sourceKeys;

    public CacheFileLoader(RequestFetcherCreator<?> dataSource, FetcherCallback callback) {
        this.dataSource = dataSource;
        this.callback = callback;
    }

    public final boolean hasNextModelLoader() {
        return loaderIndex < modelLoaders.size();
    }

    @Override
    public boolean startNext() {
        List<SourceKey> sourceKeys = dataSource.getSourceKeys();
        if (sourceKeys.isEmpty()) {
            return false;
        }
        List<Class<?>> resourceClasses = dataSource.getModelClasses();
        if (resourceClasses.isEmpty()) {
            if (File.class.equals(dataSource.getDataClass())) {
                return false;
            } else {
                throw new IllegalStateException("Failed to find any load path from " + dataSource.getModel() + " to "
                        + dataSource.getDataClass());
            }

        }
        while (modelLoaders == null || !hasNextModelLoader()) {
            keyIndex++;
            if (keyIndex >= resourceClasses.size()) {
                sourceIndex++;
                if (sourceIndex >= sourceKeys.size()) {
                    return false;
                }
                keyIndex = 0;
            }

            SourceKey sourceId = sourceKeys.get(sourceIndex);
            Class<?> resourceClass = resourceClasses.get(keyIndex);
            LoadPath transformation = dataSource.getLoadPath(resourceClass);
            currentKey = new ResourceCacheKey(dataSource.getArrayPool(), sourceId, dataSource.getSignature(), dataSource.getWidth(),
                    dataSource.getHeight(), transformation, resourceClass, dataSource.getOptions());
            cacheFile = dataSource.getCacheStrategy().getFile(currentKey);
            if (cacheFile != null) {
                this.sourceKeys = sourceId;
                modelLoaders = dataSource.getModelLoaders(cacheFile);
                loaderIndex = 0;
            }
        }
        loadData = null;
        boolean started = false;
        while (!started && hasNextModelLoader()) {
            ModelLoader<File, ?> modelLoader = modelLoaders.get(loaderIndex++);
            loadData =
                    modelLoader.buildLoadData(cacheFile, dataSource.getWidth(), dataSource.getHeight(), dataSource.getOptions());
            if (loadData != null && dataSource.hasDataClass(loadData.fetcher.getDataClass())) {
                started = true;
                loadData.fetcher.loadData(dataSource.getPriorityLevel(), this);
            }
        }
        return started;
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(sourceKeys, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, currentKey);
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        callback.onDataFetcherFailed(currentKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }

}
