package defaultpackage;

/** One button of the in-call menu: its action id, icon, title and sub title. */
public class InCallMenuItem {
    public final int id;
    public final int iconRes;
    public final String title;
    public final String subTitle;

    public InCallMenuItem(int id, int iconRes, String title, String subTitle) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
        this.subTitle = subTitle;
    }

    public int getId() {
        return id;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
