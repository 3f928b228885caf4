package defaultpackage;

public class ValueMap<T, U> {
}
