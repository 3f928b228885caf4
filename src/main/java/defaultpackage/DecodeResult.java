package defaultpackage;

/** What a decoder made, and whether it was processed (rotated, resized) after decoding. */
public interface DecodeResult {

    boolean isProcessed();

    void setProcessed(boolean processed);
}
