/*
 * Carries the state of one scan: the last detection type, output paths of the cropped and
 * uncropped images, a result page flag, the face box within the image, and the person's name and
 * birthday. It is parcelable. writeToParcel and the Parcel constructor must handle the seven
 * fields in the same order, with the RectF written as a nested parcelable. toString prints every
 * field.
 */
package com.landelor.camera.bean.face;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class ScanInfoBean implements Parcelable {

    // 上次检测类型
    public String action;
    // 输出路径
    public String outputPathYou;
    // 未裁切图片输出路径
    public String outputPathYouNonCircle;
    // 检测结果页面跳转标志
    public String from;
    // 检测人物的面部框顶点坐标（图片）
    public RectF faceRectYou;
    // 名字
    public String faceName;
    // 生日
    public String birthday;

    public String getAction() {
        return action;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFaceName() {
        return faceName;
    }

    public RectF getFaceRectYou() {
        return faceRectYou;
    }

    public String getFrom() {
        return from;
    }

    public String getOutputPathYou() {
        return outputPathYou;
    }

    public String getOutputPathYouNonCircle() {
        return outputPathYouNonCircle;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public void setFaceRectYou(RectF faceRectYou) {
        this.faceRectYou = faceRectYou;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setOutputPathYou(String outputPathYou) {
        this.outputPathYou = outputPathYou;
    }

    public void setOutputPathYouNonCircle(String outputPathYouNonCircle) {
        this.outputPathYouNonCircle = outputPathYouNonCircle;
    }

    @Override
    public String toString() {
        return "ScanInfoBean{" +
                "action='" + action + '\'' +
                ", outputPathYou='" + outputPathYou + '\'' +
                ", outputPathYouNonCircle='" + outputPathYouNonCircle + '\'' +
                ", from=" + from +
                ", faceRectYou=" + faceRectYou +
                ", faceName='" + faceName + '\'' +
                ", birthday='" + birthday + '\'' +
                '}';
    }

    public ScanInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is action, the two output paths, from, the face rect, name, then birthday.
        dest.writeString(action);
        dest.writeString(outputPathYou);
        dest.writeString(outputPathYouNonCircle);
        dest.writeString(from);
        // writeParcelable records the class before the rectangle and allows null, so a missing
        // face box reads back as null.
        dest.writeParcelable(faceRectYou, flags);
        dest.writeString(faceName);
        dest.writeString(birthday);
    }

    /**
     * Reads back in the writer's order. A mismatch would put strings into the wrong fields or
     * break reading the rect.
     */
    public ScanInfoBean(Parcel in) {
        action = in.readString();
        outputPathYou = in.readString();
        outputPathYouNonCircle = in.readString();
        from = in.readString();
        // The RectF class loader lets the nested parcelable be resolved. This read must stay fifth
        // to match the writer.
        faceRectYou = in.readParcelable(RectF.class.getClassLoader());
        faceName = in.readString();
        birthday = in.readString();
    }

    public static final Creator<ScanInfoBean> CREATOR = new Creator<ScanInfoBean>() {
        @Override
        public ScanInfoBean createFromParcel(Parcel in) {
            return new ScanInfoBean(in);
        }

        @Override
        public ScanInfoBean[] newArray(int size) {
            return new ScanInfoBean[size];
        }
    };
}
