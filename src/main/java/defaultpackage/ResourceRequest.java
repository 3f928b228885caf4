package defaultpackage;

public abstract class ResourceRequest<T> {
}
