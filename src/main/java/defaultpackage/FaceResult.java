package defaultpackage;

/** The subject a result callback or filter is handed. */
public interface FaceResult {
}
