/*
 * Stores a result made of seven int scores, six strings, two string lists and an image path, and
 * moves it through a Parcel. Most accessors are renamed views of fields: getCharmScore reads
 * charm, getSexTv reads sex, getSuitableTv reads suitable, and each getter or setter is a plain
 * read or write with no checks. writeToParcel and the Parcel constructor handle the superclass
 * part first and then the same fifteen fields in the same order.
 */
package com.landelor.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DailyFaceResultBean extends BaseFaceResultBean {

    /**
     * 每日运势
     */
    public int charm;
    public int skin;
    public int smile;
    public int sexScore;
    public int vibeScore;
    public int hustleScore;
    public int successScore;
    public String faceReportName;
    public String faceReportBirthday;
    public String sex;
    public String vibe;
    public String hustle;
    public String success;
    public List<String> suitable;
    public List<String> notSuitable;

    /**
     * Set through setImgPath; writeToParcel does not write it, so a bean rebuilt from a Parcel has
     * it null.
     */
    public String mImgPath;

    public DailyFaceResultBean() {
        // Passes the fixed value 6 to BaseFaceResultBean, where BeautyContestResultBean passes 3.
        super(6);
    }


    public int getCharmScore() {
        return charm;
    }

    public String getFaceReportBirthday() {
        return faceReportBirthday;
    }

    public String getFaceReportName() {
        return faceReportName;
    }

    public int getHustleScore() {
        return hustleScore;
    }

    public String getHustleTv() {
        return hustle;
    }

    public String getImgPath() {
        return mImgPath;
    }

    public List<String> getNotSuitableTv() {
        return notSuitable;
    }

    public int getSexScore() {
        return sexScore;
    }

    public String getSexTv() {
        return sex;
    }

    public int getSkinScore() {
        return skin;
    }

    public int getSmileScore() {
        return smile;
    }

    public int getSuccessScore() {
        return successScore;
    }

    public String getSuccessTv() {
        return success;
    }

    public List<String> getSuitableTv() {
        return suitable;
    }

    public int getVibeScore() {
        return vibeScore;
    }

    public String getVibeTv() {
        return vibe;
    }

    public void setCharmScore(int charm) {
        this.charm = charm;
    }


    public void setFaceReportBirthday(String faceReportBirthday) {
        this.faceReportBirthday = faceReportBirthday;
    }

    public void setFaceReportName(String faceReportName) {
        this.faceReportName = faceReportName;
    }


    public void setHustleScore(int hustleScore) {
        this.hustleScore = hustleScore;
    }

    public void setHustleTv(String hustle) {
        this.hustle = hustle;
    }

    public void setImgPath(String mImgPath) {
        this.mImgPath = mImgPath;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here and in the next writeToParcel; setSuitableTv behaves the same.
     */
    public void setNotSuitableTv(List<String> notSuitable) {
        this.notSuitable = notSuitable;
    }

    public void setSexScore(int sexScore) {
        this.sexScore = sexScore;
    }

    public void setSexTv(String sex) {
        this.sex = sex;
    }

    public void setSkinScore(int skin) {
        this.skin = skin;
    }

    public void setSmileScore(int smile) {
        this.smile = smile;
    }

    public void setSuccessScore(int successScore) {
        this.successScore = successScore;
    }

    public void setSuccessTv(String success) {
        this.success = success;
    }

    public void setSuitableTv(List<String> suitable) {
        this.suitable = suitable;
    }

    public void setVibeScore(int vibeScore) {
        this.vibeScore = vibeScore;
    }

    public void setVibeTv(String vibe) {
        this.vibe = vibe;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.charm);
        dest.writeInt(this.skin);
        dest.writeInt(this.smile);
        dest.writeInt(this.sexScore);
        dest.writeInt(this.vibeScore);
        dest.writeInt(this.hustleScore);
        dest.writeInt(this.successScore);
        // writeString accepts null, so any of the six strings may be null on either side of the
        // trip.
        dest.writeString(this.faceReportName);
        dest.writeString(this.faceReportBirthday);
        dest.writeString(this.sex);
        dest.writeString(this.vibe);
        dest.writeString(this.hustle);
        dest.writeString(this.success);
        // writeStringList records each list's size and then its strings; the constructor reads
        // them back in the same order into lists it creates first.
        dest.writeStringList(this.suitable);
        dest.writeStringList(this.notSuitable);
    }

    public DailyFaceResultBean(Parcel in) {
        super(in);
        this.charm = in.readInt();
        this.skin = in.readInt();
        this.smile = in.readInt();
        this.sexScore = in.readInt();
        this.vibeScore = in.readInt();
        this.hustleScore = in.readInt();
        this.successScore = in.readInt();
        this.faceReportName = in.readString();
        this.faceReportBirthday = in.readString();
        this.sex = in.readString();
        this.vibe = in.readString();
        this.hustle = in.readString();
        this.success = in.readString();
        // The lists are created here because readStringList fills an existing list rather than
        // returning one, which also leaves suitable and notSuitable non-null after unparcelling.
        this.suitable = new ArrayList<>();
        this.notSuitable = new ArrayList<>();
        in.readStringList(this.suitable);
        in.readStringList(this.notSuitable);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DailyFaceResultBean> CREATOR = new Parcelable.Creator<DailyFaceResultBean>() {
        @Override
        public DailyFaceResultBean createFromParcel(Parcel source) {
            return new DailyFaceResultBean(source);
        }

        @Override
        public DailyFaceResultBean[] newArray(int size) {
            return new DailyFaceResultBean[size];
        }
    };
}
