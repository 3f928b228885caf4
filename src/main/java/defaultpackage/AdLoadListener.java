package defaultpackage;

public interface AdLoadListener {
}
