package defaultpackage;

/** A collage template package finished downloading. */
public class TemplateDownloadEvent {
    public final String packageName;

    public TemplateDownloadEvent(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
