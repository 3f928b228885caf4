package defaultpackage;

public class BaseRegion<T, U> {
}
