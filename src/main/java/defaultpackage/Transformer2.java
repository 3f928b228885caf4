package defaultpackage;

public interface Transformer2 {
    /** Transforms {@code input} such as a String into another String. */
    String transform(String input);
}
