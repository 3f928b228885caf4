/*
 * Holds a life prediction result as five strings, age, baby, job, rich and happy, on top of the
 * base face result built with code 5. Its parcel form is the base class fields followed by the
 * five strings, and the Parcel constructor reads them in that same order. The two lists must stay
 * aligned.
 */
package com.landelor.camera.bean.face;

import android.os.Parcel;

/**
 * 人生预测
 */
public class FuturePredictorResultBean extends BaseFaceResultBean {


    //年龄
    public String age;
    //你的宝宝
    public String baby;
    //适合职业
    public String job;
    //是否有钱
    public String rich;
    //是否幸福
    public String happy;

    public FuturePredictorResultBean() {
        super(5);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Any of these strings may be null, and Parcel writes and reads null strings without
        // failing.
        dest.writeString(age);
        dest.writeString(baby);
        dest.writeString(job);
        dest.writeString(rich);
        dest.writeString(happy);
    }

    public FuturePredictorResultBean(Parcel in) {
        super(in);
        age = in.readString();
        baby = in.readString();
        job = in.readString();
        rich = in.readString();
        happy = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FuturePredictorResultBean> CREATOR = new Creator<FuturePredictorResultBean>() {
        @Override
        public FuturePredictorResultBean createFromParcel(Parcel in) {
            return new FuturePredictorResultBean(in);
        }

        @Override
        public FuturePredictorResultBean[] newArray(int size) {
            return new FuturePredictorResultBean[size];
        }
    };
}
