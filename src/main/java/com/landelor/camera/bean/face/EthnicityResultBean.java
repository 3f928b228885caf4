/*
 * Holds an ethnicity result in flat form: a status code, one string value per group and a face
 * contour, all kept on the bean itself rather than in a nested object. It parcels the base-class
 * fields first, then code, the six group strings and the contour. The Parcel constructor reads
 * them back in the same order.
 */
package com.landelor.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于表示人种结果的类
 */
public class EthnicityResultBean extends BaseFaceResultBean {

    /**
     * Has no getter or setter in this class; being public, it is read and written directly.
     */
    public int code;
    /**
     * Group values are stored as strings exactly as set; nothing here parses or totals them.
     */
    public String asian;
    public String middleEastern;
    public String black;
    public String caucasian;
    public String hispanic;
    public String other;
    public FaceContour landMark;

    public String getAsian() {
        return asian;
    }

    public String getBlack() {
        return black;
    }

    public String getCaucasian() {
        return caucasian;
    }

    public String getHispanic() {
        return hispanic;
    }

    public FaceContour getLandMark() {
        return landMark;
    }

    public String getMiddleEastern() {
        return middleEastern;
    }

    public String getOther() {
        return other;
    }

    public void setAsian(String asian) {
        this.asian = asian;
    }

    public void setBlack(String black) {
        this.black = black;
    }

    public void setCaucasian(String caucasian) {
        this.caucasian = caucasian;
    }

    public void setHispanic(String hispanic) {
        this.hispanic = hispanic;
    }

    public void setLandMark(FaceContour landMark) {
        this.landMark = landMark;
    }

    public void setMiddleEastern(String middleEastern) {
        this.middleEastern = middleEastern;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * Order is base fields, code, asian, middleEastern, black, caucasian, hispanic, other,
     * landMark; with six String fields, a mismatch with the reading constructor would not fail but
     * would shift values between groups.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.code);
        dest.writeString(this.asian);
        dest.writeString(this.middleEastern);
        dest.writeString(this.black);
        dest.writeString(this.caucasian);
        dest.writeString(this.hispanic);
        dest.writeString(this.other);
        // A null contour is written as a null marker and reads back as null.
        dest.writeParcelable(this.landMark, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public EthnicityResultBean() {
        super(4);
    }

    /**
     * super(in) must run first so the stream is past the base-class data before code is read.
     */
    public EthnicityResultBean(Parcel in) {
        super(in);
        this.code = in.readInt();
        this.asian = in.readString();
        this.middleEastern = in.readString();
        this.black = in.readString();
        this.caucasian = in.readString();
        this.hispanic = in.readString();
        this.other = in.readString();
        this.landMark = in.readParcelable(FaceContour.class.getClassLoader());
    }

    /**
     * Static CREATOR through which Parcel readers rebuild this bean; newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<EthnicityResultBean> CREATOR = new Parcelable.Creator<EthnicityResultBean>() {
        @Override
        public EthnicityResultBean createFromParcel(Parcel source) {
            return new EthnicityResultBean(source);
        }

        @Override
        public EthnicityResultBean[] newArray(int size) {
            return new EthnicityResultBean[size];
        }
    };
}
