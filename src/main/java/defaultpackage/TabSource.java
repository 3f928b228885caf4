package defaultpackage;

public interface TabSource {
}
