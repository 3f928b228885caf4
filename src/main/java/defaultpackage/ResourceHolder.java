package defaultpackage;

public interface ResourceHolder<Z> {
}
