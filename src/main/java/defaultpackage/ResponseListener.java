package defaultpackage;

public interface ResponseListener {
}
