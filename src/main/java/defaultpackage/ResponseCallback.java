package defaultpackage;

public abstract class ResponseCallback<T> {
}
