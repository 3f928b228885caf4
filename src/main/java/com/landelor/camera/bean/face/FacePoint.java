package com.landelor.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

public class FacePoint implements Parcelable {
    public float x;
    public float y;
    public float z;

    public FacePoint(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public FacePoint(FacePoint other) {
        this(other.x, other.y, other.z);
    }

    protected FacePoint(Parcel in) {
        this(in.readFloat(), in.readFloat(), in.readFloat());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(z);
    }

    public static final Creator<FacePoint> CREATOR = new Creator<FacePoint>() {
        @Override
        public FacePoint createFromParcel(Parcel in) {
            return new FacePoint(in);
        }

        @Override
        public FacePoint[] newArray(int size) {
            return new FacePoint[size];
        }
    };
}
