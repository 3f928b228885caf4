package defaultpackage;

public interface AdEventCallback {
}
