package defaultpackage;

import com.bumptech.glide.load.DataSource;

/** Told when a generator's fetcher has its data or has failed. */
public interface FetcherCallback {
    void onDataFetcherReady(Object sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Object attemptedKey);

    void onDataFetcherFailed(Object attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
}
