package defaultpackage;

/** Receives each camera preview frame (NV21 bytes). */
public interface PreviewDataListener {

    void onPreviewFrame(byte[] data);
}
