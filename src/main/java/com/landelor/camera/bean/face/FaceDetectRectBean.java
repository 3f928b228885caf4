/*
 * Carries a list of face rectangles as a parcelable face result, passing the code 18 to the base
 * class. Writing puts the base fields first and then the list as a parcelable array, and the
 * Parcel constructor reads them back in that same order, so the two must change together. A
 * failure while writing or reading the array is printed and swallowed, and on read the list stays
 * null.
 */
package com.landelor.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public class FaceDetectRectBean extends BaseFaceResultBean {

    public FaceDetectRectBean() {
        super(18);
    }

    //人脸坐标
    public List<FaceRectBean> list;

    public List<FaceRectBean> getList() {
        return list;
    }

    public void setList(List<FaceRectBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        try {
            // A null list is written as a null array, which the reader reads back as a null list.
            dest.writeParcelableArray(list == null ? null : list.toArray(new FaceRectBean[]{}), flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FaceDetectRectBean(Parcel in) {
        super(in);
        try {
            // The class loader of FaceRectBean lets the parcel find FaceRectBean.CREATOR for each
            // element.
            Parcelable[] array = in.readParcelableArray(FaceRectBean.class.getClassLoader());
            if (array != null) {
                // readParcelableArray returns Parcelable[], so the elements are copied into a
                // FaceRectBean[] before wrapping. Arrays.asList gives a fixed-size list, so later
                // add or remove calls on it throw.
                list = Arrays.asList(Arrays.copyOf(array, array.length, FaceRectBean[].class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds instances from a parcel by delegating to the Parcel constructor.
     */
    public static final Creator<FaceDetectRectBean> CREATOR = new Creator<FaceDetectRectBean>() {
        @Override
        public FaceDetectRectBean createFromParcel(Parcel in) {
            return new FaceDetectRectBean(in);
        }

        @Override
        public FaceDetectRectBean[] newArray(int size) {
            return new FaceDetectRectBean[size];
        }
    };
}
