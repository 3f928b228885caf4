package defaultpackage;

public interface BodyConverter<T, U> {
}
