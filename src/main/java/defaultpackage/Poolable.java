package defaultpackage;

/** A key that goes back to its pool when it is no longer needed. */
public interface Poolable {

    void offer();
}
