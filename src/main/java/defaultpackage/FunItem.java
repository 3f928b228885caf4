package defaultpackage;

/** One function slot: the action that opens it, its icon and its name. */
public class FunItem {
    public String action;
    public int iconRes;
    public int name;

    public FunItem(String action, int iconRes, int name) {
        this.action = action;
        this.iconRes = iconRes;
        this.name = name;
    }

    public String getAction() {
        return action;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getName() {
        return name;
    }
}
