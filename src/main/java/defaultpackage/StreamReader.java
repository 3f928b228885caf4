package defaultpackage;

/** Reads the fields of a message from a stream. */
public interface StreamReader {
}
