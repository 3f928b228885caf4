package defaultpackage;

/** A resource that can be pooled; the same contract as Resource. */
public interface ResourceHolder<Z> extends Resource<Z> {
}
