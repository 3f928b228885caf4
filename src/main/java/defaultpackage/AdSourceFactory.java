package defaultpackage;

public interface AdSourceFactory {
}
