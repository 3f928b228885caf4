package defaultpackage;

public interface AdInserter<T> {
}
