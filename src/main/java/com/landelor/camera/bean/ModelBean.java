/*
 * Holds the on-screen geometry of one model: an icon drawable, display size, offset, four paddings
 * and a sort index. All values are fixed by the first constructor and read back through getters or
 * the public fields. Parcelable support writes the ten ints to a Parcel and reads them back in the
 * same order, so a ModelBean can be passed between Android components.
 */
package com.landelor.camera.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

public class ModelBean implements Parcelable {
    @DrawableRes
    public int iconResId;  //模型头像
    public int widthPx;  //模型展示宽度
    public int heightPx; //模型展示高度
    public int offsetX; //模型展示水平偏移
    public int offsetY; //模型展示垂直偏移
    public int leftPadding; //左边padding
    public int topPadding; //top padding,
    public int rightPadding; //右边padding
    public int bottomPadding; //底边padding
    public int sortOrder; //模型索引

    public int getHeightPx() {
        return heightPx;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public int getWidthPx() {
        return widthPx;
    }

    public int getOffsetY(){
        return offsetY;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public int getOffsetX(){
        return offsetX;
    }
    /**
     * Parameters follow the field order that writeToParcel and the Parcel constructor use, so the
     * three lists can be kept aligned when a field is added.
     */
    public ModelBean(@DrawableRes int iconResId, int widthPx, int heightPx, int offsetX, int offsetY,
                     int leftPadding, int topPadding, int rightPadding,
                     int bottomPadding, int sortOrder) {
        this.iconResId = iconResId;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.leftPadding = leftPadding;
        this.topPadding = topPadding;
        this.rightPadding = rightPadding;
        this.bottomPadding = bottomPadding;
        this.sortOrder = sortOrder;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only plain ints are written and no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the Parcel constructor must read the same ten ints
        // in the same order, or values shift, e.g. widthPx would come back as heightPx.
        dest.writeInt(this.iconResId);
        dest.writeInt(this.widthPx);
        dest.writeInt(this.heightPx);
        dest.writeInt(this.offsetX);
        dest.writeInt(this.offsetY);
        dest.writeInt(this.leftPadding);
        dest.writeInt(this.topPadding);
        dest.writeInt(this.rightPadding);
        dest.writeInt(this.bottomPadding);
        dest.writeInt(this.sortOrder);
    }

    public ModelBean(Parcel in) {
        // Reads the ints in exactly the order writeToParcel wrote them.
        this.iconResId = in.readInt();
        this.widthPx = in.readInt();
        this.heightPx = in.readInt();
        this.offsetX = in.readInt();
        this.offsetY = in.readInt();
        this.leftPadding = in.readInt();
        this.topPadding = in.readInt();
        this.rightPadding = in.readInt();
        this.bottomPadding = in.readInt();
        this.sortOrder = in.readInt();
    }

    /**
     * Android finds this field by its exact name CREATOR when unmarshalling, so it must stay
     * public, static and named this way.
     */
    public static final Parcelable.Creator<ModelBean> CREATOR = new Parcelable.Creator<ModelBean>() {
        @Override
        public ModelBean createFromParcel(Parcel source) {
            return new ModelBean(source);
        }

        @Override
        public ModelBean[] newArray(int size) {
            // The array comes back filled with nulls; the framework fills its slots afterwards.
            return new ModelBean[size];
        }
    };
}
