package defaultpackage;

public interface AdStateListener {
}
