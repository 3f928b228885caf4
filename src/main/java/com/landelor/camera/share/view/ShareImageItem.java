package com.landelor.camera.share.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** A share target cell of the share grid: the target app's icon and label, and the data of that target. */
public class ShareImageItem extends ShareImageLittleItem {

    public ShareImageItem(Context context) {
        super(context, (AttributeSet) null);
    }

    public ShareImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(ItemData data) {
        setItemData(data);
        icon.setImageDrawable(data.getIcon());
        label.setText(data.getLabel());
    }

    /** One share target: the app's package, the activity to share to, and how it shows. */
    public static class ItemData {
        public final String packageName;
        public final String targetName;
        public final Drawable icon;
        public final CharSequence label;

        public ItemData(String packageName, String targetName, Drawable icon, CharSequence label) {
            this.packageName = packageName;
            this.targetName = targetName;
            this.icon = icon;
            this.label = label;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getTargetName() {
            return targetName;
        }

        public Drawable getIcon() {
            return icon;
        }

        public CharSequence getLabel() {
            return label;
        }
    }
}
