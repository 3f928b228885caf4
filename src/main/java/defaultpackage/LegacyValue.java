package defaultpackage;

/** A value of the old settings format, kept as its text. */
public class LegacyValue {
    public final String text;

    public LegacyValue(String text) {
        this.text = text;
    }
}
