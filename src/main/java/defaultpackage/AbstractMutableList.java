package defaultpackage;

public class AbstractMutableList<T> {
}
