package defaultpackage;

public interface AdEventListener {
}
