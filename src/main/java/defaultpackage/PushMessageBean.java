package defaultpackage;

/** A stored or posted push message; show false asks to take the popup down. */
public class PushMessageBean extends PushPopupData {

    public boolean show = true;

    public PushMessageBean() {
    }

    public PushMessageBean(String title, boolean forced) {
        this.title = title;
        this.forced = forced;
    }

    public boolean isShow() {
        return show;
    }
}
