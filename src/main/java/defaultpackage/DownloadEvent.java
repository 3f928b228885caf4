package defaultpackage;

/** Posted when a download ends: the url or file, and whether it succeeded. */
public class DownloadEvent {

    public final String path;
    public final boolean success;

    public DownloadEvent(String path, boolean success) {
        this.path = path;
        this.success = success;
    }

    public String getPath() {
        return path;
    }

    public boolean isSuccess() {
        return success;
    }
}
