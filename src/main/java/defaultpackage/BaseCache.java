package defaultpackage;

public class BaseCache<T, U> {
}
