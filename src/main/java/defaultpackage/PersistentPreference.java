package defaultpackage;

public class PersistentPreference<T> {
}
