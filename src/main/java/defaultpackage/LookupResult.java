package defaultpackage;

/** The string a key was resolved to. */
public class LookupResult {
    public final String value;

    public LookupResult(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
