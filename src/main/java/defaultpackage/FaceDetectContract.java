package defaultpackage;

/** What the scanning screens ask of face detection. */
public interface FaceDetectContract {
}
