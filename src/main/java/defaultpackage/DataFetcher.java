package defaultpackage;

/** Loads the data of one model for Glide; Glide's DataFetcher. */
public interface DataFetcher<T> extends com.bumptech.glide.load.data.DataFetcher<T> {

    /** Told when the data is ready or failed; Glide's DataCallback. */
    interface DataFetcherCallback<T> extends com.bumptech.glide.load.data.DataFetcher.DataCallback<T> {
    }
}
