package defaultpackage;

public interface AdLayoutProvider {
}
