/*
 * Holds one detected face: an integer face box, a scale factor, a float box for the cropped
 * effect, and the age, gender and occlusion flag from age detection. It is parcelable field by
 * field. writeToParcel and the Parcel constructor must list the fields in exactly the same order
 * and types, because the parcel stores values without names.
 */
package com.landelor.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceRectBean implements Parcelable {

    public FaceRectBean() {
    }

    //面部框坐标位置
    public int left;
    public int top;
    /**
     * width and height are sizes, not right and bottom edges, unlike the effect box below, which
     * stores all four edges.
     */
    public int width;
    public int height;
    //缩放比例
    public float scale;

    //裁剪后的效果位置
    public float effectLeft;
    public float effectTop;
    public float effectRight;
    public float effectBottom;

    //年龄
    public int age;
    //性别
    public String gender;

    //年龄检测是否有遮挡
    public boolean omitted = false;

    public int getAge() {
        return age;
    }

    public float getEffectBottom() {
        return effectBottom;
    }

    public float getEffectLeft() {
        return effectLeft;
    }

    public float getEffectRight() {
        return effectRight;
    }

    public float getEffectTop() {
        return effectTop;
    }

    public String getGender() {
        return gender;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public float getScale() {
        return scale;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public boolean isOmitted() {
        return omitted;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setEffectBottom(float effectBottom) {
        this.effectBottom = effectBottom;
    }

    public void setEffectLeft(float effectLeft) {
        this.effectLeft = effectLeft;
    }

    public void setEffectRight(float effectRight) {
        this.effectRight = effectRight;
    }

    public void setEffectTop(float effectTop) {
        this.effectTop = effectTop;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setOmitted(boolean omitted) {
        this.omitted = omitted;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is the four box ints, age, scale, gender, the four effect floats, then
        // omitted. Age sits between the box and scale rather than in declaration order.
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(age);
        dest.writeFloat(scale);
        // writeString accepts null and readString gives null back, so an unset gender survives the
        // round trip.
        dest.writeString(gender);
        dest.writeFloat(effectLeft);
        dest.writeFloat(effectTop);
        dest.writeFloat(effectRight);
        dest.writeFloat(effectBottom);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (omitted ? 1 : 0));
    }

    /**
     * Reads back in the order writeToParcel wrote. Swapping any two reads would shift every later
     * field.
     */
    public FaceRectBean(Parcel in) {
        left = in.readInt();
        top = in.readInt();
        width = in.readInt();
        height = in.readInt();
        age = in.readInt();
        scale = in.readFloat();
        gender = in.readString();
        effectLeft = in.readFloat();
        effectTop = in.readFloat();
        effectRight = in.readFloat();
        effectBottom = in.readFloat();
        // Any non-zero byte is taken as true.
        omitted = in.readByte() != 0;
    }

    /**
     * Used when rebuilding each array entry in FaceDetectRectBean; it calls the Parcel
     * constructor.
     */
    public static final Creator<FaceRectBean> CREATOR = new Creator<FaceRectBean>() {
        @Override
        public FaceRectBean createFromParcel(Parcel in) {
            return new FaceRectBean(in);
        }

        @Override
        public FaceRectBean[] newArray(int size) {
            return new FaceRectBean[size];
        }
    };
}
