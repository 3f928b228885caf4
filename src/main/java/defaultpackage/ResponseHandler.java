package defaultpackage;

public abstract class ResponseHandler<T> {
}
