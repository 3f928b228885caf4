package defaultpackage;

/** Walks the places a resource can be fetched from, one start at a time. */
public interface FetcherGenerator {
    boolean startNext();

    void cancel();
}
