package defaultpackage;

/**
 * Where the code hides its own strings; they come back as they are.
 */
public interface StringLookup {
    // The code's hidden strings: each is handed back as it is.
    static String lookup(String key) {
        return key;
    }

    static String decode(String key) {
        return key;
    }

    static String get(String key) {
        return key;
    }
}
