package defaultpackage;

import android.graphics.Bitmap;

/** One era or age choice of a report: an icon (or the user's own picture), a name and the selection. */
public class FunctionItem {
    public int iconRes;
    public Bitmap bitmap;
    public String name;
    public boolean selected;

    public FunctionItem(int iconRes, Bitmap bitmap, String name, boolean selected) {
        this.iconRes = iconRes;
        this.bitmap = bitmap;
        this.name = name;
        this.selected = selected;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
