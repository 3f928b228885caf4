/*
 * Bundles a result code, gender and ethnicity strings and a FaceContour landmark set on top of
 * BaseFaceResultBean. Parcelling chains to the base class first, and the nested FaceContour goes
 * through its own parcel pair.
 */
package com.landelor.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceDetectBeanV4 extends BaseFaceResultBean {
  
    public int code;
    public String gender;
    public String ethnicity;
    public FaceContour landMark;

    public FaceDetectBeanV4() {
        // Passes 7 to the base constructor, so every instance built without a parcel carries that
        // value.
        super(7);
    }

    /**
     * Returns a bean holding only defaults: code 0 and null gender, ethnicity and landMark.
     */
    public static FaceDetectBeanV4 newFakeData() {
        return new FaceDetectBeanV4();
    }

    public int getCode() {
        return code;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getGender() {
        return gender;
    }

    public FaceContour getLandMark() {
        return landMark;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLandMark(FaceContour landMark) {
        this.landMark = landMark;
    }

    /**
     * Base fields go first, then code, gender, ethnicity and the contour, matching the read order
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.code);
        dest.writeString(this.gender);
        dest.writeString(this.ethnicity);
        dest.writeParcelable(this.landMark, flags);
    }

    public FaceDetectBeanV4(Parcel in) {
        super(in);
        this.code = in.readInt();
        this.gender = in.readString();
        this.ethnicity = in.readString();
        // FaceContour's class loader is used to locate its CREATOR; a null landMark reads back as
        // null.
        this.landMark = in.readParcelable(FaceContour.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FaceDetectBeanV4> CREATOR = new Parcelable.Creator<FaceDetectBeanV4>() {
        @Override
        public FaceDetectBeanV4 createFromParcel(Parcel source) {
            return new FaceDetectBeanV4(source);
        }

        @Override
        public FaceDetectBeanV4[] newArray(int size) {
            return new FaceDetectBeanV4[size];
        }
    };
}
