package defaultpackage;

/** Loads the data of one model for Glide; Glide's DataFetcher. */
public interface DataFetcher<T> extends com.bumptech.glide.load.data.DataFetcher<T> {
}
