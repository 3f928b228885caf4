package defaultpackage;

public class ValueCache<T, U> {
}
