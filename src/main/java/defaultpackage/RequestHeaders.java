package defaultpackage;

public interface RequestHeaders {
}
