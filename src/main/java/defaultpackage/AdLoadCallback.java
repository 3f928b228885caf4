package defaultpackage;

public interface AdLoadCallback {
}
