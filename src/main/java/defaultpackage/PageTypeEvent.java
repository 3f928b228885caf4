package defaultpackage;

/** Posted when a picture-cleaning page closes; carries its page type. */
public class PageTypeEvent {

    public final int pageType;

    public PageTypeEvent(int pageType) {
        this.pageType = pageType;
    }
}
