/*
 * Contract for a native ad's display content: text fields, badge and icon drawables, a progress
 * value and two settable views. Every getter except getProgress and getPrimaryView may return
 * null.
 */
package defaultpackage;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

public interface NativeAdProvider {
    @Nullable
    String getHeader();

    @Nullable
    String getTitle();

    @Nullable
    String getSubtitle();

    @Nullable
    Drawable getBadgeDrawable();

    @Nullable
    Drawable getIconDrawable();

    float getProgress();

    @Nullable
    String getDescription();

    @Nullable
    String getFooter();

    void setPrimaryView(@Nullable View view);

    View getPrimaryView();

    void setSecondaryView(@Nullable View view);

    @Nullable
    View getSecondaryView();
}
