/*
 * Serves as the base for face scan results returned after a recognition request: a second-request
 * flag, key, result code and image scale. Subclasses add their face data and, as Parcelables, call
 * its writer and Parcel constructor before handling their own fields.
 */
package com.landelor.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p/>
 * Description: 请求人脸识别后，服务器返回结果的包裹类
 */
public class BaseFaceScanBean implements Parcelable {
    public boolean isSecondRequest;//是不是第二次请求
    //人脸识别的key
    public String key;
    //人脸识别的结果
    public int code;
    //识别出来的图片压缩时，原图除压缩后图片的比例
    public float imgScale;


    public BaseFaceScanBean() {
    }

    public int getCode() {
        return code;
    }

    /**
     * A scale of 2.0 means the original image is twice the size of the compressed one, so a
     * coordinate found on the compressed image maps to twice its value on the original.
     */
    public float getImgScale() {
        return imgScale;
    }

    public String getKey() {
        return key;
    }


    public boolean isSecondRequest() {
        return isSecondRequest;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setImgScale(float imgScale) {
        this.imgScale = imgScale;
    }

    public void setIsSecondRequest(boolean second) {
        this.isSecondRequest = second;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as an int, 1 for true and 0 for false.
        dest.writeInt(this.isSecondRequest ? 1 : 0);
        dest.writeString(this.key);
        dest.writeInt(this.code);
        dest.writeFloat(this.imgScale);
    }

    public BaseFaceScanBean(Parcel in) {
        // Only the value 1 reads back as true, so the writer above must keep using 1 for true.
        this.isSecondRequest = in.readInt() == 1 ? true : false;
        this.key = in.readString();
        this.code = in.readInt();
        this.imgScale = in.readFloat();
    }

    public static final Creator<BaseFaceScanBean> CREATOR = new Creator<BaseFaceScanBean>() {
        public BaseFaceScanBean createFromParcel(Parcel source) {
            return new BaseFaceScanBean(source);
        }

        public BaseFaceScanBean[] newArray(int size) {
            return new BaseFaceScanBean[size];
        }
    };
}
