package defaultpackage;

/** Told the outcome of a detection on the picture being edited. */
public interface DetectCallback {

    void onDetect(String result);
}
