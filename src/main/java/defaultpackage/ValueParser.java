package defaultpackage;

public interface ValueParser<T> {
}
