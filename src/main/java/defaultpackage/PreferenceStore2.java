package defaultpackage;

public class PreferenceStore2<T> {
}
