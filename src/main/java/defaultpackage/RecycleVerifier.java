package defaultpackage;

public abstract class RecycleVerifier {
}
