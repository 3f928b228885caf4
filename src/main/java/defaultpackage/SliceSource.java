package defaultpackage;

/** Copies a slice out of a byte array. */
public interface SliceSource {
    byte[] slice(byte[] bytes, int start, int len);
}
