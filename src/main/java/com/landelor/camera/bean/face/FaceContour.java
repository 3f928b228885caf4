/*
 * Holds facial landmark coordinates, each either a single Point or an ordered list of Points, and
 * moves them between coordinate spaces. fixHeight, scale and translate each walk all twenty-two
 * fields and change the Point objects in place. Every field must therefore be non-null before any
 * of them runs, and the result depends on the order in which they are called. writeToParcel and
 * the Parcel constructor form a pair that must keep one shared field order, and CREATOR lets
 * Android rebuild instances from that stream.
 */
package com.landelor.camera.bean.face;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Face contour landmark points.
 * <p>
 * Used by {@link FaceDetectBeanV4}.
 */
public class FaceContour implements Parcelable {

    /**
     * Leaves every Point and list field null; all three transform methods dereference each field,
     * so a caller must fill all of them before shifting, scaling or translating.
     */
    public FaceContour() {
    }

    /**
     * The nine single-point landmarks are adjusted one by one in each transform, while the
     * thirteen list landmarks are walked point by point; a new field has to be added to all three
     * transforms and to both parcel methods to stay consistent.
     */
    public Point faceChin;
    public List<Point> leftFaceContour;
    public List<Point> rightFaceContour;
    public List<Point> leftEyeContour;
    public List<Point> leftEyebrowContour;
    public List<Point> rightEyeContour;
    public List<Point> rightEyebrowContour;
    public List<Point> noseLeftContour;
    public List<Point> noseRightContour;
    public List<Point> noseBridgeContour;
    public Point noseTip;
    public Point noseMiddle;
    public Point mouthUpLipTop;
    public Point mouthUpLipBottom;
    public Point mouthLowLipTop;
    public Point mouthLowLipBottom;
    public Point mouthLeft;
    public Point mouthRight;
    public List<Point> mouthUpLipLeftContour;
    public List<Point> mouthUpLipRightContour;
    public List<Point> mouthLowLipLeftContour;
    public List<Point> mouthLowLipRightContour;

    /**
     * Moves every landmark by subtracting height from y only; x is untouched. Example: a chin at y
     * = 700 with height 400 ends at y = 300, and a negative height moves points the other way.
     * Points are changed in place, so any other holder of the same Point objects or lists sees the
     * new values.
     */
    public void fixHeight(int height) {
        faceChin.y = faceChin.y - height;
        noseTip.y = noseTip.y - height;
        noseMiddle.y = noseMiddle.y - height;
        mouthUpLipTop.y = mouthUpLipTop.y - height;
        mouthUpLipBottom.y = mouthUpLipBottom.y - height;
        mouthLowLipTop.y = mouthLowLipTop.y - height;
        mouthLowLipBottom.y = mouthLowLipBottom.y - height;
        mouthLeft.y = mouthLeft.y - height;
        mouthRight.y = mouthRight.y - height;
        // Enhanced for loops skip an empty list but throw NullPointerException on a null one, so
        // an unset contour list stops the method partway, after the single points have already
        // been shifted.
        for (Point p : leftFaceContour) {
            p.y = p.y - height;
        }
        for (Point p : rightFaceContour) {
            p.y = p.y - height;
        }
        for (Point p : leftEyeContour) {
            p.y = p.y - height;
        }
        for (Point p : leftEyebrowContour) {
            p.y = p.y - height;
        }
        for (Point p : rightEyeContour) {
            p.y = p.y - height;
        }
        for (Point p : rightEyebrowContour) {
            p.y = p.y - height;
        }
        for (Point p : noseLeftContour) {
            p.y = p.y - height;
        }
        for (Point p : noseRightContour) {
            p.y = p.y - height;
        }
        for (Point p : noseBridgeContour) {
            p.y = p.y - height;
        }
        for (Point p : mouthUpLipLeftContour) {
            p.y = p.y - height;
        }
        for (Point p : mouthUpLipRightContour) {
            p.y = p.y - height;
        }
        for (Point p : mouthLowLipLeftContour) {
            p.y = p.y - height;
        }
        for (Point p : mouthLowLipRightContour) {
            p.y = p.y - height;
        }
    }

    /**
     * Multiplies x and y by separate factors and truncates toward zero through the int cast, so
     * fractional parts are lost. Example: x = 101 with factor 0.5 gives (int) 50.5 = 50, and y =
     * -3 with factor 0.5 gives (int) -1.5 = -1. Scaling after translate also scales the offset
     * already added, so callers must pick the order of these calls deliberately.
     */
    public void scale(float x, float y) {
        faceChin.x = (int) (faceChin.x * x);
        faceChin.y = (int) (faceChin.y * y);
        noseTip.x = (int) (noseTip.x * x);
        noseTip.y = (int) (noseTip.y * y);
        noseMiddle.x = (int) (noseMiddle.x * x);
        noseMiddle.y = (int) (noseMiddle.y * y);
        mouthUpLipTop.x = (int) (mouthUpLipTop.x * x);
        mouthUpLipTop.y = (int) (mouthUpLipTop.y * y);
        mouthUpLipBottom.x = (int) (mouthUpLipBottom.x * x);
        mouthUpLipBottom.y = (int) (mouthUpLipBottom.y * y);
        mouthLowLipTop.x = (int) (mouthLowLipTop.x * x);
        mouthLowLipTop.y = (int) (mouthLowLipTop.y * y);
        mouthLowLipBottom.x = (int) (mouthLowLipBottom.x * x);
        mouthLowLipBottom.y = (int) (mouthLowLipBottom.y * y);
        mouthLeft.x = (int) (mouthLeft.x * x);
        mouthLeft.y = (int) (mouthLeft.y * y);
        mouthRight.x = (int) (mouthRight.x * x);
        mouthRight.y = (int) (mouthRight.y * y);
        // The same per-axis scaling and truncation is applied to every point of each contour list,
        // after all nine single points.
        for (Point p : leftFaceContour) {
            p.x = (int) (p.x * x);
            p.y = (int) (p.y * y);
        }
        for (Point p : rightFaceContour) {
            p.x = (int) (p.x * x);
            p.y = (int) (p.y * y);
        }
        for (Point p : leftEyeContour) {
            p.x = (int) (p.x * x);
            p.y = (int) (p.y * y);
        }
        for (Point p : leftEyebrowContour) {
            p.x = (int) (p.x * x);
            p.y = (int) (p.y * y);
        }
        for (Point p : rightEyeContour) {
            p.x = (int) (p.x * x);
            p.y = (int) (p.y * y);
        }
        for (Point p : rightEyebrowContour) {
            p.x = (int) (p.x * x);
            p.y = (int) (p.y * y);
        }
        for (Point p : noseLeftContour) {
            p.x = (int) (p.x * x);
            p.y = (int) (p.y * y);
        }
        for (Point p : noseRightContour) {
            p.x = (int) (p.x * x);
            p.y = (int) (p.y * y);
        }
        for (Point p : noseBridgeContour) {
            p.x = (int) (p.x * x);
            p.y = (int) (p.y * y);
        }
        for (Point p : mouthUpLipLeftContour) {
            p.x = (int) (p.x * x);
            p.y = (int) (p.y * y);
        }
        for (Point p : mouthUpLipRightContour) {
            p.x = (int) (p.x * x);
            p.y = (int) (p.y * y);
        }
        for (Point p : mouthLowLipLeftContour) {
            p.x = (int) (p.x * x);
            p.y = (int) (p.y * y);
        }
        for (Point p : mouthLowLipRightContour) {
            p.x = (int) (p.x * x);
            p.y = (int) (p.y * y);
        }
    }

    /**
     * Adds the offsets to each coordinate; += on an int field casts the float sum back to int, so
     * the fraction is dropped toward zero. Example: x = 10 with offset 2.7 yields (int) 12.7 = 12,
     * and x = 10 with offset -2.7 yields (int) 7.3 = 7.
     */
    public void translate(float x, float y) {
        faceChin.x += x;
        faceChin.y += y;
        noseTip.x += x;
        noseTip.y += y;
        noseMiddle.x += x;
        noseMiddle.y += y;
        mouthUpLipTop.x += x;
        mouthUpLipTop.y += y;
        mouthUpLipBottom.x += x;
        mouthUpLipBottom.y += y;
        mouthLowLipTop.x += x;
        mouthLowLipTop.y += y;
        mouthLowLipBottom.x += x;
        mouthLowLipBottom.y += y;
        mouthLeft.x += x;
        mouthLeft.y += y;
        mouthRight.x += x;
        mouthRight.y += y;
        // Lists are shifted in place; an empty list is skipped and a null list throws, leaving
        // earlier fields already moved.
        for (Point p : leftFaceContour) {
            p.x += x;
            p.y += y;
        }
        for (Point p : rightFaceContour) {
            p.x += x;
            p.y += y;
        }
        for (Point p : leftEyeContour) {
            p.x += x;
            p.y += y;
        }
        for (Point p : leftEyebrowContour) {
            p.x += x;
            p.y += y;
        }
        for (Point p : rightEyeContour) {
            p.x += x;
            p.y += y;
        }
        for (Point p : rightEyebrowContour) {
            p.x += x;
            p.y += y;
        }
        for (Point p : noseLeftContour) {
            p.x += x;
            p.y += y;
        }
        for (Point p : noseRightContour) {
            p.x += x;
            p.y += y;
        }
        for (Point p : noseBridgeContour) {
            p.x += x;
            p.y += y;
        }
        for (Point p : mouthUpLipLeftContour) {
            p.x += x;
            p.y += y;
        }
        for (Point p : mouthUpLipRightContour) {
            p.x += x;
            p.y += y;
        }
        for (Point p : mouthLowLipLeftContour) {
            p.x += x;
            p.y += y;
        }
        for (Point p : mouthLowLipRightContour) {
            p.x += x;
            p.y += y;
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that the Parcel constructor reads back in exactly the
     * same sequence; changing one side without the other misaligns every later field. Null points
     * and null lists can be written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.faceChin, flags);
        dest.writeTypedList(this.leftFaceContour);
        dest.writeTypedList(this.rightFaceContour);
        dest.writeTypedList(this.leftEyeContour);
        dest.writeTypedList(this.leftEyebrowContour);
        dest.writeTypedList(this.rightEyeContour);
        dest.writeTypedList(this.rightEyebrowContour);
        dest.writeTypedList(this.noseLeftContour);
        dest.writeTypedList(this.noseRightContour);
        dest.writeTypedList(this.noseBridgeContour);
        dest.writeParcelable(this.noseTip, flags);
        dest.writeParcelable(this.noseMiddle, flags);
        dest.writeParcelable(this.mouthUpLipTop, flags);
        dest.writeParcelable(this.mouthUpLipBottom, flags);
        dest.writeParcelable(this.mouthLowLipTop, flags);
        dest.writeParcelable(this.mouthLowLipBottom, flags);
        dest.writeParcelable(this.mouthLeft, flags);
        dest.writeParcelable(this.mouthRight, flags);
        dest.writeTypedList(this.mouthUpLipLeftContour);
        dest.writeTypedList(this.mouthUpLipRightContour);
        dest.writeTypedList(this.mouthLowLipLeftContour);
        dest.writeTypedList(this.mouthLowLipRightContour);
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel; single points are read with
     * Point's class loader and lists with Point.CREATOR, mirroring writeParcelable and
     * writeTypedList on the write side.
     */
    public FaceContour(Parcel in) {
        this.faceChin = in.readParcelable(Point.class.getClassLoader());
        this.leftFaceContour = in.createTypedArrayList(Point.CREATOR);
        this.rightFaceContour = in.createTypedArrayList(Point.CREATOR);
        this.leftEyeContour = in.createTypedArrayList(Point.CREATOR);
        this.leftEyebrowContour = in.createTypedArrayList(Point.CREATOR);
        this.rightEyeContour = in.createTypedArrayList(Point.CREATOR);
        this.rightEyebrowContour = in.createTypedArrayList(Point.CREATOR);
        this.noseLeftContour = in.createTypedArrayList(Point.CREATOR);
        this.noseRightContour = in.createTypedArrayList(Point.CREATOR);
        this.noseBridgeContour = in.createTypedArrayList(Point.CREATOR);
        this.noseTip = in.readParcelable(Point.class.getClassLoader());
        this.noseMiddle = in.readParcelable(Point.class.getClassLoader());
        this.mouthUpLipTop = in.readParcelable(Point.class.getClassLoader());
        this.mouthUpLipBottom = in.readParcelable(Point.class.getClassLoader());
        this.mouthLowLipTop = in.readParcelable(Point.class.getClassLoader());
        this.mouthLowLipBottom = in.readParcelable(Point.class.getClassLoader());
        this.mouthLeft = in.readParcelable(Point.class.getClassLoader());
        this.mouthRight = in.readParcelable(Point.class.getClassLoader());
        this.mouthUpLipLeftContour = in.createTypedArrayList(Point.CREATOR);
        this.mouthUpLipRightContour = in.createTypedArrayList(Point.CREATOR);
        this.mouthLowLipLeftContour = in.createTypedArrayList(Point.CREATOR);
        this.mouthLowLipRightContour = in.createTypedArrayList(Point.CREATOR);
    }

    /**
     * Lets Android recreate FaceContour objects and arrays from parcels; createFromParcel
     * delegates to the Parcel constructor above.
     */
    public static final Creator<FaceContour> CREATOR = new Creator<FaceContour>() {

        @Override
        public FaceContour createFromParcel(Parcel source) {
            return new FaceContour(source);
        }

        @Override
        public FaceContour[] newArray(int size) {
            return new FaceContour[size];
        }
    };
}
