/*
 * Holds the result of an age camera request: the key, picture path, age range, sex code, ethnicity
 * and face rectangle. It is tagged with type REPORT_TYPE_AGECAMERA and parcelled after the base
 * class's type field.
 */
package com.landelor.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p/>
 * Description: 年龄相机请求返回的结果，包含结果图和标签
 */
public class AgeCameraResultBean extends BaseFaceResultBean {
    public String key;
    /**
     * 图片的路径
     */
    public String pic;
    public String age;//"0-25"
    public int sex;
    public String ethnicity;//民族
    //框脸的位置参数
    public String rectangle;

    public AgeCameraResultBean() {
        // Stamps the result with type 1 so that code holding a BaseFaceResultBean can tell which
        // subclass it has.
        super(REPORT_TYPE_AGECAMERA);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.key);
        dest.writeString(this.pic);
        dest.writeString(this.age);
        dest.writeInt(this.sex);
        dest.writeString(this.ethnicity);
        dest.writeString(this.rectangle);
    }

    public AgeCameraResultBean(Parcel in) {
        // Here the type comes from the parcel instead of the constant, and it must be read before
        // this class's six fields, in the order writeToParcel wrote them.
        super(in);
        this.key = in.readString();
        this.pic = in.readString();
        this.age = in.readString();
        this.sex = in.readInt();
        this.ethnicity = in.readString();
        this.rectangle = in.readString();
    }

    public static final Creator<AgeCameraResultBean> CREATOR = new Creator<AgeCameraResultBean>() {
        @Override
        public AgeCameraResultBean createFromParcel(Parcel source) {
            return new AgeCameraResultBean(source);
        }

        @Override
        public AgeCameraResultBean[] newArray(int size) {
            return new AgeCameraResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
