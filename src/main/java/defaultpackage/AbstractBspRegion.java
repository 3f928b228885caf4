package defaultpackage;

public class AbstractBspRegion<T, U> {
}
