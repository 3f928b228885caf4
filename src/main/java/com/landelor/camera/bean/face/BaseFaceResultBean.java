/*
 * Serves as the base of the face feature results. Each subclass passes one of the REPORT_TYPE_
 * constants to the constructor, so a holder of the base type can tell which feature produced the
 * result. A second-request flag marks results of a repeated scan. As a Parcelable it writes the
 * type as the first int, and subclasses call this writer and the Parcel constructor before
 * handling their own fields.
 */
package com.landelor.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p/>
 * Description: 基础的返回结果类。
 * 不同的功能有各不相同的子类，用mType标志所属
 */
public class BaseFaceResultBean implements Parcelable {

    /**
     * Each feature has its own code; the values are distinct but not contiguous, running 1 to 9
     * and then 14, 15, 17 and 18.
     */
    public static final int REPORT_TYPE_AGECAMERA = 1;
    public static final int REPORT_TYPE_BABYPREDICT = 2;
    public static final int REPORT_TYPE_BEAUTYCONTEST = 3;
    public static final int REPORT_TYPE_ETHNICITY = 4;
    public static final int REPORT_TYPE_FUTUREPREDICTOR = 5;
    public static final int REPORT_TYPE_DAILY_FACE = 6;
    public static final int REPORT_TYPE_EXOTIC_BLEND = 7;
    public static final int REPORT_TYPE_CHANGE_CLOTHING = 8;
    public static final int REPORT_TYPE_REJUVENATION_SHUTTER_ = 9;
    public static final int REPORT_TYPE_PALM_READER = 17;
    public static final int REPORT_TYPE_AGING_SCANNER = 18;
    public static final int REPORT_TYPE_PREVIOUS_LIFE = 15;
    public static final int REPORT_TYPE_GENDER_SWITCH = 14;
    public boolean mIsSecondRequest;
    public int mType;

    /**
     * Subclass no-argument constructors call this with their own constant, e.g.
     * AgeCameraResultBean passes 1 and BabyPredictResultBean passes 2.
     */
    public BaseFaceResultBean(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    /**
     * If mIsSecondRequest is true, this is the result of the need to rescan and
     * then send a request
     *
     * @return mIsSecondRequest
     */
    public boolean isSecondRequest() {
        return mIsSecondRequest;
    }

    public void setIsSecondRequest(boolean mIsSecondRequest) {
        this.mIsSecondRequest = mIsSecondRequest;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mType);
    }

    public BaseFaceResultBean(Parcel in) {
        this.mType = in.readInt();
    }

    /**
     * Rebuilds a plain base instance whose type is the first int found in the parcel.
     */
    public static final Creator<BaseFaceResultBean> CREATOR = new Creator<BaseFaceResultBean>() {
        @Override
        public BaseFaceResultBean createFromParcel(Parcel source) {
            return new BaseFaceResultBean(source);
        }

        @Override
        public BaseFaceResultBean[] newArray(int size) {
            return new BaseFaceResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
