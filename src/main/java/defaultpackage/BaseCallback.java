package defaultpackage;

public interface BaseCallback {
}
