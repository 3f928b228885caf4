package com.landelor.camera.image.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class BitmapBean implements Parcelable {
    public Uri uri;
    public String path;
    public int type;
    public int degree;
    public long duration;
    public int width;
    public int height;

    public BitmapBean() {
    }

    protected BitmapBean(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        type = in.readInt();
        degree = in.readInt();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeInt(type);
        dest.writeInt(degree);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BitmapBean> CREATOR = new Creator<BitmapBean>() {
        @Override
        public BitmapBean createFromParcel(Parcel in) {
            return new BitmapBean(in);
        }

        @Override
        public BitmapBean[] newArray(int size) {
            return new BitmapBean[size];
        }
    };
}
