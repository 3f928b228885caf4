/*
 * Carries one detected face's integer attributes, a long faceId, a boolean flag and eight lists of
 * landmark Points, and can shift those landmarks vertically. Fields are public and also exposed
 * through plain getters and setters. It extends BaseFaceScanBean and chains to it when parcelling:
 * writeToParcel writes the base fields first and the Parcel constructor reads them first through
 * super(in), then both handle this class's fields in one shared order. fixHeight only touches the
 * landmark lists and needs each of them to be non-null.
 */
package com.landelor.camera.bean.face;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FaceDetectBean extends BaseFaceScanBean implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Scalar attributes are stored as plain ints with no range checks in this class; the values
     * are whatever the caller or the parcel supplies.
     */
    public int expression;
    public int gender;
    public int beauty;
    public int roll;
    public int yaw;
    public int pitch;
    public int glasses;
    public long faceId;
    public int hat;
    public int age;
    public int mask;
    /**
     * fixHeight leaves x, y, width, height and the image sizes unchanged, so after it runs these
     * no longer move together with the landmark lists.
     */
    public int x;
    public int y;
    public int width;
    public int height;
    public int imageWidth;
    public int imageHeight;
    public boolean isTwoImage;
    /**
     * All eight lists start null from the no-arg constructor and must be set before fixHeight,
     * because each of its loops calls size() on its list.
     */
    public List<Point> rightEye;
    public List<Point> leftEye;
    public List<Point> nose;
    public List<Point> faceProfile;
    public List<Point> mouth;
    public List<Point> pupil;
    public List<Point> rightEyebrow;
    public List<Point> leftEyebrow;

    public FaceDetectBean() {
        super();
    }

    /**
     * Subtracts height from the y of every point in the eight landmark lists, in place. Example: a
     * pupil point at y = 900 with height 480 becomes 420. Since the Points themselves are
     * modified, anyone holding these lists or Points sees the change, and an empty list simply
     * adds no work.
     */
    public void fixHeight(int height) {
        for (int i = 0; i < rightEye.size(); i++) {
            rightEye.get(i).y = rightEye.get(i).y - height;
        }
        for (int i = 0; i < leftEye.size(); i++) {
            leftEye.get(i).y = leftEye.get(i).y - height;
        }
        for (int i = 0; i < nose.size(); i++) {
            nose.get(i).y = nose.get(i).y - height;
        }
        for (int i = 0; i < faceProfile.size(); i++) {
            faceProfile.get(i).y = faceProfile.get(i).y - height;
        }
        for (int i = 0; i < mouth.size(); i++) {
            mouth.get(i).y = mouth.get(i).y - height;
        }
        for (int i = 0; i < pupil.size(); i++) {
            pupil.get(i).y = pupil.get(i).y - height;
        }
        for (int i = 0; i < rightEyebrow.size(); i++) {
            rightEyebrow.get(i).y = rightEyebrow.get(i).y - height;
        }
        for (int i = 0; i < leftEyebrow.size(); i++) {
            leftEyebrow.get(i).y = leftEyebrow.get(i).y - height;
        }
    }

    public int getAge() {
        return age;
    }

    public int getBeauty() {
        return beauty;
    }

    public int getExpression() {
        return expression;
    }

    public long getFaceId() {
        return faceId;
    }

    public List<Point> getFaceProfile() {
        return faceProfile;
    }

    public int getGender() {
        return gender;
    }

    public int getGlasses() {
        return glasses;
    }

    public int getHat() {
        return hat;
    }

    public int getHeight() {
        return height;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public List<Point> getLeftEye() {
        return leftEye;
    }

    public List<Point> getLeftEyebrow() {
        return leftEyebrow;
    }

    public int getMask() {
        return mask;
    }

    public List<Point> getMouth() {
        return mouth;
    }

    public List<Point> getNose() {
        return nose;
    }

    public int getPitch() {
        return pitch;
    }

    public List<Point> getPupil() {
        return pupil;
    }

    public List<Point> getRightEye() {
        return rightEye;
    }

    public List<Point> getRightEyebrow() {
        return rightEyebrow;
    }

    public int getRoll() {
        return roll;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getYaw() {
        return yaw;
    }

    /**
     * The getter is named isTwoImage and the setter setTwoImage; both read and write the same
     * isTwoImage field.
     */
    public boolean isTwoImage() {
        return isTwoImage;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBeauty(int beauty) {
        this.beauty = beauty;
    }

    public void setExpression(int expression) {
        this.expression = expression;
    }

    public void setFaceId(long faceId) {
        this.faceId = faceId;
    }

    public void setFaceProfile(List<Point> faceProfile) {
        this.faceProfile = faceProfile;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGlasses(int glasses) {
        this.glasses = glasses;
    }

    public void setHat(int hat) {
        this.hat = hat;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setLeftEye(List<Point> leftEye) {
        this.leftEye = leftEye;
    }

    public void setLeftEyebrow(List<Point> leftEyebrow) {
        this.leftEyebrow = leftEyebrow;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public void setMouth(List<Point> mouth) {
        this.mouth = mouth;
    }

    public void setNose(List<Point> nose) {
        this.nose = nose;
    }

    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    public void setPupil(List<Point> pupil) {
        this.pupil = pupil;
    }

    public void setRightEye(List<Point> rightEye) {
        this.rightEye = rightEye;
    }

    public void setRightEyebrow(List<Point> rightEyebrow) {
        this.rightEyebrow = rightEyebrow;
    }

    public void setRoll(int roll) {
        this.roll = roll;
    }

    public void setTwoImage(boolean twoImage) {
        isTwoImage = twoImage;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setYaw(int yaw) {
        this.yaw = yaw;
    }

    /**
     * Base class fields go first through super.writeToParcel, then this class's fields in the
     * order the Parcel constructor reads them; reordering either side breaks every field after the
     * change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.expression);
        dest.writeInt(this.gender);
        dest.writeInt(this.beauty);
        dest.writeInt(this.roll);
        dest.writeInt(this.yaw);
        dest.writeInt(this.pitch);
        dest.writeInt(this.glasses);
        // faceId is the only long here, so it is written with writeLong and must be read with
        // readLong at the same position.
        dest.writeLong(this.faceId);
        dest.writeInt(this.hat);
        // Two separate ints written in the order age then mask, matching the two reads in the
        // Parcel constructor.
        dest.writeInt(this.age);dest.writeInt(this.mask);
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.imageWidth);
        dest.writeInt(this.imageHeight);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isTwoImage ? (byte) 1 : (byte) 0);
        // A null list is written as a marker and comes back as null from createTypedArrayList, so
        // a parcelled bean with unset landmarks stays unset after reading.
        dest.writeTypedList(this.rightEye);
        dest.writeTypedList(this.leftEye);
        dest.writeTypedList(this.nose);
        dest.writeTypedList(this.faceProfile);
        dest.writeTypedList(this.mouth);
        dest.writeTypedList(this.pupil);
        dest.writeTypedList(this.rightEyebrow);
        dest.writeTypedList(this.leftEyebrow);
    }

    /**
     * super(in) must run first so the base class consumes its own fields before expression is
     * read.
     */
    public FaceDetectBean(Parcel in) {
        super(in);
        this.expression = in.readInt();
        this.gender = in.readInt();
        this.beauty = in.readInt();
        this.roll = in.readInt();
        this.yaw = in.readInt();
        this.pitch = in.readInt();
        this.glasses = in.readInt();
        this.faceId = in.readLong();
        this.hat = in.readInt();
        this.age = in.readInt();
        this.mask = in.readInt();
        this.x = in.readInt();
        this.y = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.imageWidth = in.readInt();
        this.imageHeight = in.readInt();
        this.isTwoImage = in.readByte() != 0;
        this.rightEye = in.createTypedArrayList(Point.CREATOR);
        this.leftEye = in.createTypedArrayList(Point.CREATOR);
        this.nose = in.createTypedArrayList(Point.CREATOR);
        this.faceProfile = in.createTypedArrayList(Point.CREATOR);
        this.mouth = in.createTypedArrayList(Point.CREATOR);
        this.pupil = in.createTypedArrayList(Point.CREATOR);
        this.rightEyebrow = in.createTypedArrayList(Point.CREATOR);
        this.leftEyebrow = in.createTypedArrayList(Point.CREATOR);
    }

    /**
     * Lets Android recreate FaceDetectBean objects and arrays; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<FaceDetectBean> CREATOR = new Creator<FaceDetectBean>() {
        @Override
        public FaceDetectBean createFromParcel(Parcel source) {
            return new FaceDetectBean(source);
        }

        @Override
        public FaceDetectBean[] newArray(int size) {
            return new FaceDetectBean[size];
        }
    };
}
