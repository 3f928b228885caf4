package defaultpackage;

public interface ValueFactory {
}
