package defaultpackage;

/** Where the code hides its own strings; they come back as they are. */
public class StringCodec {
    public static String decode(String s) {
        return s;
    }
}
