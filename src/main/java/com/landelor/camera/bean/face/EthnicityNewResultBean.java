/*
 * Holds a face ethnicity result and moves it across Android Parcels. The outer bean carries a
 * status code, a DataBean and a contour. DataBean carries race, ratio, type, per-group values in
 * EthnicityBean, a string-to-string region map and its own contour. Each writeToParcel writes its
 * fields in a fixed order, and the matching Parcel constructor reads them back in that same order,
 * nesting through writeParcelable and readParcelable. A field added to one side must be added at
 * the same position on the other.
 */
package com.landelor.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于表示人种结果的类
 */
public class EthnicityNewResultBean extends BaseFaceResultBean {

    /**
     * Written and read as a plain int right after the base-class fields; the code here gives no
     * meaning to its values.
     */
    public int code;
    public DataBean data;
    /**
     * Contour kept at the outer level, separate from DataBean.landMark; each is parcelled on its
     * own, so either may be set without the other.
     */
    public FaceContour landMark;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public FaceContour getLandMark() {
        return landMark;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setLandMark(FaceContour landMark) {
        this.landMark = landMark;
    }

    /**
     * Nested payload with its own Parcelable contract, so the outer bean can write it with
     * writeParcelable and restore it through its CREATOR.
     */
    public static class DataBean implements Parcelable {

        public String race;        //人种

        /**
         * Kept as a String exactly as set; nothing here parses it.
         */
        public String ratio;
        public String type;        //类型

        public EthnicityBean ethnicity;

        /**
         * Free-form key/value pairs; after a Parcel round trip it is rebuilt as a HashMap, so the
         * original map type and iteration order are not kept.
         */
        public Map<String, String> region;

        public FaceContour landMark;

        public EthnicityBean getEthnicity() {
            return ethnicity;
        }

        public FaceContour getLandMark() {
            return landMark;
        }

        public String getRace() {
            return race;
        }

        public String getRatio() {
            return ratio;
        }

        public Map<String, String> getRegion() {
            return region;
        }

        public String getType() {
            return type;
        }

        public void setEthnicity(EthnicityBean ethnicity) {
            this.ethnicity = ethnicity;
        }

        public void setLandMark(FaceContour landMark) {
            this.landMark = landMark;
        }

        public void setRace(String race) {
            this.race = race;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public void setRegion(Map region) {
            this.region = region;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Per-group values as strings, one field per group; the parcel order is Caucasian, Asian,
         * Hispanic, Black, Arab, Indian, other, and the Parcel constructor below reads exactly
         * that order.
         */
        static public class EthnicityBean implements Parcelable {

            public String Caucasian;
            public String Asian;
            public String Hispanic;
            public String Black;
            public String Arab;
            public String Indian;
            public String other;

            public String getArab() {
                return Arab;
            }

            public String getAsian() {
                return Asian;
            }

            public String getBlack() {
                return Black;
            }

            public String getCaucasian() {
                return Caucasian;
            }

            public String getHispanic() {
                return Hispanic;
            }

            public String getIndian() {
                return Indian;
            }

            public String getOther() {
                return other;
            }

            public void setArab(String arab) {
                Arab = arab;
            }

            public void setAsian(String asian) {
                Asian = asian;
            }

            public void setBlack(String black) {
                Black = black;
            }

            public void setCaucasian(String caucasian) {
                Caucasian = caucasian;
            }

            public void setHispanic(String hispanic) {
                Hispanic = hispanic;
            }

            public void setIndian(String indian) {
                Indian = indian;
            }

            public void setOther(String other) {
                this.other = other;
            }

            /**
             * Returns 0 because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.Caucasian);
                dest.writeString(this.Asian);
                dest.writeString(this.Hispanic);
                dest.writeString(this.Black);
                dest.writeString(this.Arab);
                dest.writeString(this.Indian);
                dest.writeString(this.other);
            }

            /**
             * Leaves every field null for the setters or direct field writes to fill.
             */
            public EthnicityBean() {
            }

            /**
             * Reads the seven strings in write order; since all are Strings, swapping two reads
             * would not fail but would silently put one group's value under another's name.
             */
            public EthnicityBean(Parcel in) {
                this.Caucasian = in.readString();
                this.Asian = in.readString();
                this.Hispanic = in.readString();
                this.Black = in.readString();
                this.Arab = in.readString();
                this.Indian = in.readString();
                this.other = in.readString();
            }

            /**
             * Lets DataBean's readParcelable rebuild the nested bean; newArray only allocates an
             * empty array.
             */
            static public final Creator<EthnicityBean> CREATOR = new Creator<EthnicityBean>() {
                @Override
                public EthnicityBean createFromParcel(Parcel source) {
                    return new EthnicityBean(source);
                }

                @Override
                public EthnicityBean[] newArray(int size) {
                    return new EthnicityBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order is race, ratio, type, ethnicity, region entry count, each key then value,
         * landMark. region must be non-null here because its size is written before any entry; an
         * empty map writes just 0. A null ethnicity or landMark is written as a null marker and
         * reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.race);
            dest.writeString(this.ratio);
            dest.writeString(this.type);
            dest.writeParcelable(this.ethnicity,flags);
            // The count goes first so the reader knows how many pairs follow; for example
            // {"a":"1","b":"2"} writes 2, then "a", "1", "b", "2", with pairs in the map's
            // iteration order.
            dest.writeInt(this.region.size());
            for (Map.Entry<String, String> entry : this.region.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
            dest.writeParcelable(this.landMark, flags);
        }

        public DataBean() {
        }

        /**
         * Mirrors writeToParcel step for step; any change to one must be made to the other.
         */
        public DataBean(Parcel in) {
            this.race = in.readString();
            this.ratio = in.readString();
            this.type = in.readString();
            // Uses EthnicityBean's class loader so the class name recorded by writeParcelable can
            // be resolved to the nested type.
            this.ethnicity = in.readParcelable(EthnicityBean.class.getClassLoader());
            int regionSize = in.readInt();
            // Presized from the count; a count of 0 gives an empty map rather than null, so region
            // is never null after reading.
            this.region = new HashMap<String, String>(regionSize);
            for (int i = 0; i < regionSize; i++) {
                String key = in.readString();
                String value = in.readString();
                // If a key appeared twice in the stream, the later value would win, but a map
                // written by writeToParcel holds no duplicate keys.
                this.region.put(key, value);
            }
            // Read last, matching its position in writeToParcel.
            this.landMark = in.readParcelable(FaceContour.class.getClassLoader());
        }

        static public final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };


    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class fields go first, and the Parcel constructor calls super(in) before reading
        // code, so both sides stay aligned.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.code);
        // DataBean is nested whole, including its own region map and contour.
        dest.writeParcelable(this.data, flags);
        dest.writeParcelable(this.landMark, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base state here comes from the fixed argument 4; the Parcel constructor instead restores it
     * through super(in).
     */
    public EthnicityNewResultBean() {
        super(4);
    }

    /**
     * Reads in exactly the order writeToParcel writes: base fields, code, DataBean, then the outer
     * contour.
     */
    public EthnicityNewResultBean(Parcel in) {
        super(in);
        this.code = in.readInt();
        this.data = in.readParcelable(DataBean.class.getClassLoader());
        this.landMark = in.readParcelable(FaceContour.class.getClassLoader());
    }

    /**
     * Static CREATOR through which Parcel readers rebuild this bean; newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<EthnicityNewResultBean> CREATOR = new Parcelable.Creator<EthnicityNewResultBean>() {
        @Override
        public EthnicityNewResultBean createFromParcel(Parcel source) {
            return new EthnicityNewResultBean(source);
        }

        @Override
        public EthnicityNewResultBean[] newArray(int size) {
            return new EthnicityNewResultBean[size];
        }
    };
}
