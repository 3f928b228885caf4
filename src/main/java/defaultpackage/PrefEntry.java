package defaultpackage;

public class PrefEntry<T> {
}
