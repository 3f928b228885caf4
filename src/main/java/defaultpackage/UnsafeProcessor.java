package defaultpackage;

/** The encoder chosen on devices with fast memory access; it does the same work as SafeProcessor. */
public class UnsafeProcessor extends SafeProcessor {
}
