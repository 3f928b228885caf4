package defaultpackage;

public class ResponseMeta<T> {
}
