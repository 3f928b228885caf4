package defaultpackage;

public class BaseCacheFactory<T, U> {
}
