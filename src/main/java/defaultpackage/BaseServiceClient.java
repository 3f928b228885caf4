package defaultpackage;

public class BaseServiceClient<T> {
}
