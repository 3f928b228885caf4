package defaultpackage;

public class BaseProtoList<T> {
}
