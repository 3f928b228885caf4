package defaultpackage;

public class NumericValue<T> {
}
