package defaultpackage;

/** Asks the collage screen to refresh its templates: type 2 selects the package, type 3 refreshes it. */
public class TemplateRefreshEvent {
    public final int type;
    public final String packageName;

    public TemplateRefreshEvent(int type, String packageName) {
        this.type = type;
        this.packageName = packageName;
    }
}
