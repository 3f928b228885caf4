package defaultpackage;

import android.graphics.Bitmap;
import android.net.Uri;

public abstract class BaseFilter {

    public final int id;
    public final String title;
    public final boolean autoApply;
    public final Uri icon;

    public BaseFilter(int id, String title, boolean autoApply, Uri icon) {
        this.id = id;
        this.title = title;
        this.autoApply = autoApply;
        this.icon = icon;
    }

    public abstract Bitmap filterBitmap(FilterInfo filterInfo, Bitmap in);
}
