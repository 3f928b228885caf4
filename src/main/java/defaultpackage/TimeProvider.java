package defaultpackage;

public interface TimeProvider {
}
