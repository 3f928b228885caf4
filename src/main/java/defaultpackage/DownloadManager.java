package defaultpackage;

/** Another name of {@link Downloader}. */
public class DownloadManager extends Downloader {
}
