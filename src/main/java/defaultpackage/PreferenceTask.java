package defaultpackage;

public class PreferenceTask<T> {
}
