package defaultpackage;

public interface ProviderValue {
}
