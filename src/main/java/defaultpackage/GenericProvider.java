package defaultpackage;

public interface GenericProvider<T> {
}
