package defaultpackage;

/** Posted when the first local collage template has been downloaded. */
public class TemplateDownloadedEvent extends TemplateDownloadEvent {

    public TemplateDownloadedEvent(String packageName) {
        super(packageName);
    }
}
