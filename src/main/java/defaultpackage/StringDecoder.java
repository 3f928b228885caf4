package defaultpackage;

/**
 * All callers share one decoder and one fixed key.
 */
public final class StringDecoder {
    public static final XorStringDecoder decoder = new XorStringDecoder();

    public static String decode(String input) {
        return decoder.decryptString(input, "OIudCGkd");
    }
}
