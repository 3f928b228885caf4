package defaultpackage;

/** Another name of {@link Downloader}. */
public class DownloadPresenter extends Downloader {
}
