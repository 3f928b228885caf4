package defaultpackage;

/** A value a generic provider supplies. */
public interface ProviderValue {
}
