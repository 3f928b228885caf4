package defaultpackage;

/** A report screen that face detection results are shown on. */
public interface FaceDetectListener extends MvpView {
}
