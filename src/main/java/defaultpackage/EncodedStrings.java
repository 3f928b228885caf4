package defaultpackage;

/** The code's hidden strings: nothing is decoded, the argument comes back as it is. */
public class EncodedStrings {

    public static String decode(String s) {
        return s;
    }
}
