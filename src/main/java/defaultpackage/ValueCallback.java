package defaultpackage;

public class ValueCallback<T> {
}
