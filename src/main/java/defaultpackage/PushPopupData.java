package defaultpackage;

/** What the push popup shows; a forced popup cannot be closed by the user. */
public class PushPopupData {

    public String title;
    public boolean forced;

    public String getTitle() {
        return title;
    }

    public boolean isForced() {
        return forced;
    }
}
