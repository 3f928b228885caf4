package defaultpackage;

/** Decodes a string hidden with a key. */
public interface StringDecoder2 {
    String decryptString(String encoded, String key);
}
