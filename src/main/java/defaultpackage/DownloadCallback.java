package defaultpackage;

import java.io.File;

public interface DownloadCallback {
    void onDownloaded(File source, String imageUri, int code);
}
