package defaultpackage;

/** A download's total size, how much is done, and its url. */
public class DownloadPlan {

    public int fileSize;
    public int completeSize;
    public String url;

    public DownloadPlan(int fileSize, int completeSize, String url) {
        this.fileSize = fileSize;
        this.completeSize = completeSize;
        this.url = url;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getCompleteSize() {
        return completeSize;
    }

    public String getUrl() {
        return url;
    }
}
