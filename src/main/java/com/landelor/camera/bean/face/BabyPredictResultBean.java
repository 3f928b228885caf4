/*
 * Holds the reply of a baby prediction request: a status code, success flag, message, a nested
 * BabyBean with a picture and sex, and a base64 picture in pic. savePic decodes pic into a bitmap,
 * writes it as a timestamp-named JPEG in a ".baby" folder and replaces the base64 text with the
 * file path. The whole result, nested BabyBean included, is Parcelable with
 * REPORT_TYPE_BABYPREDICT as its base type, so writer and reader must keep the same field order.
 */
package com.landelor.camera.bean.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import defaultpackage.NetworkUtils;
import defaultpackage.StringUtils;
import defaultpackage.AppContextHolder;

import java.io.File;

/**
 * <p/>
 * Description: 预测宝宝请求返回的结果
 */
public class BabyPredictResultBean extends BaseFaceResultBean {
    /**
     * Computed once at class load from the context the holder returns then; every image savePic
     * writes goes into this folder.
     */
    public static final String IMG_TMP_FLODER = StringUtils.createFolderPath(AppContextHolder.getContext(), ".baby", false);  //接口图片临时存储路径
    public String pic;  //返回的图片的base64
    public String picFilePath;  //转化后存入手机后的图片地址

    public int code;
    public boolean success;
    public BabyBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public BabyBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getPic() {
        return pic;
    }

    public boolean isSuccess() {
        return success;
    }

    //保存图片在base64字段，不为空，则保存在本地
    public String savePic() {
        if (TextUtils.isEmpty(pic))
            return null;
        byte[] by = Base64.decode(pic, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(by, 0, by.length);
        // The current time in milliseconds names the file, e.g. IMG_TMP_FLODER + "/123456789.jpg";
        // two saves in the same millisecond produce the same name.
        String fileName = IMG_TMP_FLODER + File.separator
                + System.currentTimeMillis() + ".jpg";
        // On success the base64 text is dropped and the path kept; on failure pic stays and the
        // earlier picFilePath, null if never set, is returned.
        if (NetworkUtils.saveBitmap(bitmap, fileName)) {
            picFilePath = fileName;
            pic = "";
        }
        return picFilePath;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(BabyBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


    /**
     * The baby data.
     */
    public static class BabyBean implements Parcelable {
        public String pic;
        public int sex;

        /**
         * Instantiates a new baby bean.
         */
        public BabyBean() {

        }

        /**
         * Gets pic.
         *
         * @return the pic
         */
        public String getPic() {
            return pic;
        }

        /**
         * Gets sex.
         *
         * @return the sex
         */
        public int getSex() {
            return sex;
        }

        /**
         * Sets pic.
         *
         * @param pic the pic
         */
        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * Sets sex.
         *
         * @param sex the sex
         */
        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * Writes pic and then sex; the Parcel constructor below reads them in that same order.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pic);
            dest.writeInt(this.sex);
        }

        /**
         * Instantiates a new baby bean from a parcel.
         *
         * @param in the parcel
         */
        public BabyBean(Parcel in) {
            this.pic = in.readString();
            this.sex = in.readInt();
        }

        /**
         * The Creator
         */
        public static final Parcelable.Creator<BabyBean> CREATOR = new Creator<BabyBean>() {
            public BabyBean createFromParcel(Parcel source) {
                return new BabyBean(source);
            }

            public BabyBean[] newArray(int size) {
                return new BabyBean[size];
            }
        };

        public int describeContents() {
            return 0;
        }
    }

    public BabyPredictResultBean() {
        // Stamps the result with type 2; the Parcel constructor takes the type from the stream
        // instead.
        super(REPORT_TYPE_BABYPREDICT);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pic);
        dest.writeString(this.picFilePath);
        dest.writeInt(this.code);
        // The boolean goes out as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        // writeParcelable also records the nested object's class, so the reader passes BabyBean's
        // class loader to find its CREATOR; a null data field comes back as null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public BabyPredictResultBean(Parcel in) {
        // super(in) reads the type first, matching writeToParcel, which calls the base writer
        // before writing its own fields.
        super(in);
        this.pic = in.readString();
        this.picFilePath = in.readString();
        this.code = in.readInt();
        this.success = in.readByte() != 0;
        this.data = in.readParcelable(BabyBean.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Creator<BabyPredictResultBean> CREATOR = new Creator<BabyPredictResultBean>() {
        @Override
        public BabyPredictResultBean createFromParcel(Parcel source) {
            return new BabyPredictResultBean(source);
        }

        @Override
        public BabyPredictResultBean[] newArray(int size) {
            return new BabyPredictResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
