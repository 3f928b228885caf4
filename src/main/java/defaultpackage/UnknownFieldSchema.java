package defaultpackage;

public class UnknownFieldSchema<T, U> {
}
