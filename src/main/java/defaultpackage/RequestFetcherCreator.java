package defaultpackage;

public interface RequestFetcherCreator<T> {
}
