package defaultpackage;

public interface AdViewProvider {
}
