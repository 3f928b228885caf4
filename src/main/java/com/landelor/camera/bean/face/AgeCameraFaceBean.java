/*
 * Holds one face detected by the age camera. Its own fields are a contour, a bounding box given as
 * left, top, width and height, a rectangle string, the request id, gender, ethnicity and roll
 * angle. It also keeps the key, code, scale and second-request flag from BaseFaceScanBean. Callers
 * can fill it through the public fields or through the matching getters and setters. It moves
 * between Android components as a Parcelable: writeToParcel lets the base class write its fields
 * first and then appends its own, and the Parcel constructor reads them back in the same order.
 */
package com.landelor.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 识别出来的Face对象
 */
public class AgeCameraFaceBean extends BaseFaceScanBean implements Parcelable {


    public FaceContour faceContour;
    public int left;
    public int top;
    public int width;
    public int height;
    public String rectangle;
    public String requestId;
    public String gender;
    public String ethnicity;
    public float roll_angle;

    /**
     * Leaves every field at its Java default (null, 0 or 0f) until a caller or parser fills it.
     */
    public AgeCameraFaceBean() {

    }

    public String getEthnicity() {
        return ethnicity;
    }

    public FaceContour getFaceContour() {
        return faceContour;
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


    public String getRectangle() {
        return rectangle;
    }


    public String getRequestId() {
        return requestId;
    }

    public float getRoll_angle() {
        return roll_angle;
    }


    public int getTop() {
        return top;
    }


    public int getWidth() {
        return width;
    }


    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }


    public void setFaceContour(FaceContour faceContour) {
        this.faceContour = faceContour;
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


    public void setRectangle(String rectangle) {
        this.rectangle = rectangle;
    }


    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRoll_angle(float roll_angle) {
        this.roll_angle = roll_angle;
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
        // The base class writes its four fields first, and the Parcel constructor calls super(in)
        // first, so both sides stay aligned.
        super.writeToParcel(dest, flags);
        // Any added, removed or reordered write here needs the same change in the Parcel
        // constructor, or every later field is read from the wrong offset.
        dest.writeParcelable(this.faceContour, flags);
        dest.writeInt(this.left);
        dest.writeInt(this.top);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.rectangle);
        dest.writeString(this.requestId);
        dest.writeString(this.gender);
        dest.writeString(this.ethnicity);
        dest.writeFloat(this.roll_angle);
    }


    public AgeCameraFaceBean(Parcel in) {
        super(in);
        // FaceContour's class loader is passed so the nested Parcelable can be located; a null
        // contour written by writeParcelable comes back as null.
        this.faceContour = in.readParcelable(FaceContour.class.getClassLoader());
        this.left = in.readInt();
        this.top = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.rectangle = in.readString();
        this.requestId = in.readString();
        this.gender = in.readString();
        this.ethnicity = in.readString();
        this.roll_angle = in.readFloat();
    }


    /**
     * The platform uses this to rebuild instances: createFromParcel forwards to the Parcel
     * constructor and newArray allocates an array of nulls.
     */
    public static final Creator<AgeCameraFaceBean> CREATOR = new Creator<AgeCameraFaceBean>() {
        @Override
        public AgeCameraFaceBean createFromParcel(Parcel source) {
            return new AgeCameraFaceBean(source);
        }

        @Override
        public AgeCameraFaceBean[] newArray(int size) {
            return new AgeCameraFaceBean[size];
        }
    };
}
