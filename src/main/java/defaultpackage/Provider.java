package defaultpackage;

/** An entry of the provider table; decode is one of the code's string-hiding helpers. */
public class Provider {

    /** Hands back its argument as it is: the hidden strings stay hidden. */
    public static String decode(String value) {
        return value;
    }
}
