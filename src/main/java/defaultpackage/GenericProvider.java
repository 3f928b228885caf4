package defaultpackage;

public class GenericProvider<T> {
}
