package defaultpackage;

public interface RequestType {
}
