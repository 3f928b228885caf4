package defaultpackage;

/** Counts the ad batches that have been handed to the uploader. */
public class UploadCallbackManager {

    public static final UploadCallbackManager INSTANCE = new UploadCallbackManager();

    public int uploadCount;

    public static UploadCallbackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onUploaded() {
        uploadCount++;
    }
}
