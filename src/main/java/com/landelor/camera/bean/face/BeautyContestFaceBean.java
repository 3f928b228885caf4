/*
 * Carries one face from the beauty contest after on-device detection: a centre point x and y, six
 * scores for face, smile, eye, nose, mouth and skin, a FaceContour rectangle, and eight lists of
 * landmark points for the eyes, nose, face outline, mouth, pupils and eyebrows. It adds these to
 * the fields of BaseFaceScanBean. Its Parcelable writer and reader handle the base fields first,
 * then the eight ints, the contour and the eight point lists, in one fixed order. fixHeight passes
 * a vertical offset on to the contour.
 */
package com.landelor.camera.bean.face;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <p/>
 * Description: 美人大赛中，端上面部识别完成后，上送服务器人脸参数digest的JavaBean
 */
public class BeautyContestFaceBean extends BaseFaceScanBean implements Parcelable {
    //中心端点
    public int x, y;

    //面部，微笑，眼，鼻，嘴，皮肤的评分
    public int face, smile, eye, nose, mouth, skin;

    //脸部的矩形轮廓
    public FaceContour faceContour;


    //脸部的各种轮廓等位置信息
    public List<Point> rightEyePts, leftEyePts, nosePts, faceProfilePts, mouthPts, pupilPts, rightEyebrowPts, leftEyebrowPts;

    /**
     * Leaves the scores at 0 and the contour and all point lists null until they are filled.
     */
    public BeautyContestFaceBean() {
    }


    /**
     * Does nothing when no contour is set; otherwise FaceContour.fixHeight decides how the offset
     * applies. The landmark point lists are not shifted here.
     */
    public void fixHeight(int topOffset) {
        if (faceContour != null) {
            faceContour.fixHeight(topOffset);
        }
    }

    public int getEye() {
        return eye;
    }

    public int getFace() {
        return face;
    }

    public FaceContour getFaceContour() {
        return faceContour;
    }

    public List<Point> getFaceProfilePts() {
        return faceProfilePts;
    }

    public List<Point> getLeftEyePts() {
        return leftEyePts;
    }

    public List<Point> getLeftEyebrowPts() {
        return leftEyebrowPts;
    }

    public int getMouth() {
        return mouth;
    }

    public List<Point> getMouthPts() {
        return mouthPts;
    }

    public int getNose() {
        return nose;
    }

    public List<Point> getNosePts() {
        return nosePts;
    }

    public List<Point> getPupilPts() {
        return pupilPts;
    }

    public List<Point> getRightEyePts() {
        return rightEyePts;
    }

    public List<Point> getRightEyebrowPts() {
        return rightEyebrowPts;
    }

    public int getSkin() {
        return skin;
    }

    public int getSmile() {
        return smile;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setEye(int eye) {
        this.eye = eye;
    }

    public void setFace(int face) {
        this.face = face;
    }

    public void setFaceContour(FaceContour faceContour) {
        this.faceContour = faceContour;
    }

    public void setFaceProfilePts(List<Point> faceProfilePts) {
        this.faceProfilePts = faceProfilePts;
    }

    public void setLeftEyePts(List<Point> leftEyePts) {
        this.leftEyePts = leftEyePts;
    }

    public void setLeftEyebrowPts(List<Point> leftEyebrowPts) {
        this.leftEyebrowPts = leftEyebrowPts;
    }

    public void setMouth(int mouth) {
        this.mouth = mouth;
    }

    public void setMouthPts(List<Point> mouthPts) {
        this.mouthPts = mouthPts;
    }

    public void setNose(int nose) {
        this.nose = nose;
    }

    public void setNosePts(List<Point> nosePts) {
        this.nosePts = nosePts;
    }

    public void setPupilPts(List<Point> pupilPts) {
        this.pupilPts = pupilPts;
    }

    public void setRightEyePts(List<Point> rightEyePts) {
        this.rightEyePts = rightEyePts;
    }

    public void setRightEyebrowPts(List<Point> rightEyebrowPts) {
        this.rightEyebrowPts = rightEyebrowPts;
    }

    public void setSkin(int skin) {
        this.skin = skin;
    }

    public void setSmile(int smile) {
        this.smile = smile;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }


    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, and the constructor below calls super(in) first, so the
        // offsets line up.
        super.writeToParcel(dest, flags);
        // Writes and reads follow one order: x, y, then face, smile, eye, nose, mouth and skin.
        // Swapping two writes of the same type raises no error but swaps the values silently.
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeInt(this.face);
        dest.writeInt(this.smile);
        dest.writeInt(this.eye);
        dest.writeInt(this.nose);
        dest.writeInt(this.mouth);
        dest.writeInt(this.skin);
        dest.writeParcelable(this.faceContour, flags);
        // Each list is written as a count followed by its points. A null list is written as -1 and
        // reads back as null; an empty list is written as 0 and reads back as an empty ArrayList.
        dest.writeTypedList(rightEyePts);
        dest.writeTypedList(leftEyePts);
        dest.writeTypedList(nosePts);
        dest.writeTypedList(faceProfilePts);
        dest.writeTypedList(mouthPts);
        dest.writeTypedList(pupilPts);
        dest.writeTypedList(rightEyebrowPts);
        dest.writeTypedList(leftEyebrowPts);
    }

    public BeautyContestFaceBean(Parcel in) {
        super(in);
        this.x = in.readInt();
        this.y = in.readInt();
        this.face = in.readInt();
        this.smile = in.readInt();
        this.eye = in.readInt();
        this.nose = in.readInt();
        this.mouth = in.readInt();
        this.skin = in.readInt();
        this.faceContour = in.readParcelable(FaceContour.class.getClassLoader());
        // createTypedArrayList rebuilds each point through Point.CREATOR, so the reader gets new
        // ArrayList instances, not the lists that were written.
        this.rightEyePts = in.createTypedArrayList(Point.CREATOR);
        this.leftEyePts = in.createTypedArrayList(Point.CREATOR);
        this.nosePts = in.createTypedArrayList(Point.CREATOR);
        this.faceProfilePts = in.createTypedArrayList(Point.CREATOR);
        this.mouthPts = in.createTypedArrayList(Point.CREATOR);
        this.pupilPts = in.createTypedArrayList(Point.CREATOR);
        this.rightEyebrowPts = in.createTypedArrayList(Point.CREATOR);
        this.leftEyebrowPts = in.createTypedArrayList(Point.CREATOR);
    }

    /**
     * The Creator
     */
    public static final Creator<BeautyContestFaceBean> CREATOR = new Creator<BeautyContestFaceBean>() {
        public BeautyContestFaceBean createFromParcel(Parcel source) {
            return new BeautyContestFaceBean(source);
        }

        public BeautyContestFaceBean[] newArray(int size) {
            return new BeautyContestFaceBean[size];
        }
    };
}
