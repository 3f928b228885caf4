/*
 * Holds thirteen face contours, each a list of FacePoint, and offers in-place geometric edits plus
 * Parcel transport. newBean gives a copy whose points can be changed without touching the source.
 * scaleScreenCoord and translateScreenCoord multiply or offset every point, and
 * transScreenCoord2GlCoord remaps coordinates from the 0..1 range with y pointing down to the
 * -1..1 range with y pointing up. Every method walks the same thirteen lists, so a new contour
 * field has to be added to newBean, all three transforms, writeToParcel and the Parcel constructor
 * alike.
 */
package com.landelor.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 定义基础的人脸点位
 */

public class CommonFaceBean extends BaseFaceScanBean implements Parcelable {
    /**
     * The transforms below edit the FacePoint objects inside these lists directly, so any other
     * holder of the same list or points sees them move.
     */
    public List<FacePoint> faceOval; // 脸部轮廓
    public List<FacePoint> leftEyeBrowTop; // 左眉毛上
    public List<FacePoint> leftEyeBrowBottom; // 左眉毛下
    public List<FacePoint> rightEyeBrowTop; // 右眉毛上
    public List<FacePoint> rightEyeBrowBottom; // 右眉毛下
    public List<FacePoint> leftEye; // 左眼
    public List<FacePoint> rightEye; // 右眼
    public List<FacePoint> upperLipTop; // 上嘴唇上
    public List<FacePoint> upperLipBottom; // 上嘴唇下
    public List<FacePoint> lowLipTop; // 下嘴唇上
    public List<FacePoint> lowLipBottom; // 下嘴唇下
    public List<FacePoint> noseBridge; // 鼻梁
    public List<FacePoint> noseBottom; // 鼻头

    /**
     * Builds a fresh ArrayList holding a new FacePoint made from each old point, in the same
     * order, so later in-place edits to the result leave the old point objects alone; an empty
     * list gives an empty list, and a null list throws NullPointerException from the for-each
     * loop.
     */
    private List<FacePoint> newContour(List<FacePoint> oldContour) {
        List<FacePoint> newContour = new ArrayList<>();
        for (FacePoint point : oldContour) {
            newContour.add(new FacePoint(point));
        }
        return newContour;
    }

    /**
     * Copies only the thirteen contour lists; anything held by BaseFaceScanBean stays as the
     * no-arg constructor leaves it rather than being taken from this bean. Call it before scaling
     * or translating when the original points are still needed, since those methods change points
     * in place.
     */
    public CommonFaceBean newBean() {
        CommonFaceBean bean = new CommonFaceBean();
        bean.faceOval = newContour(this.faceOval);
        bean.leftEyeBrowTop = newContour(this.leftEyeBrowTop);
        bean.leftEyeBrowBottom = newContour(this.leftEyeBrowBottom);
        bean.rightEyeBrowTop = newContour(this.rightEyeBrowTop);
        bean.rightEyeBrowBottom = newContour(this.rightEyeBrowBottom);
        bean.leftEye = newContour(this.leftEye);
        bean.rightEye = newContour(this.rightEye);
        bean.upperLipTop = newContour(this.upperLipTop);
        bean.upperLipBottom = newContour(this.upperLipBottom);
        bean.lowLipTop = newContour(this.lowLipTop);
        bean.lowLipBottom = newContour(this.lowLipBottom);
        bean.noseBridge = newContour(this.noseBridge);
        bean.noseBottom = newContour(this.noseBottom);
        return bean;
    }

    /**
     * 区域缩放
     */
    public void scaleScreenCoord(float scaleX, float scaleY) {
        // Multiplies each x by scaleX and each y by scaleY in place, e.g. pixel x 540 with scaleX
        // = 1/1080 becomes 0.5, and 0.5 with scaleX = 1080 becomes 540 again; a scale of 0
        // collapses every point onto that axis's origin.
        for (int i = 0; i < faceOval.size(); i++) {
            FacePoint point = faceOval.get(i);
            point.x *= scaleX;
            point.y *= scaleY;
        }
        for (int i = 0; i < leftEyeBrowTop.size(); i++) {
            FacePoint point = leftEyeBrowTop.get(i);
            point.x *= scaleX;
            point.y *= scaleY;
        }
        for (int i = 0; i < leftEyeBrowBottom.size(); i++) {
            FacePoint point = leftEyeBrowBottom.get(i);
            point.x *= scaleX;
            point.y *= scaleY;
        }
        for (int i = 0; i < rightEyeBrowTop.size(); i++) {
            FacePoint point = rightEyeBrowTop.get(i);
            point.x *= scaleX;
            point.y *= scaleY;
        }
        for (int i = 0; i < rightEyeBrowBottom.size(); i++) {
            FacePoint point = rightEyeBrowBottom.get(i);
            point.x *= scaleX;
            point.y *= scaleY;
        }
        for (int i = 0; i < leftEye.size(); i++) {
            FacePoint point = leftEye.get(i);
            point.x *= scaleX;
            point.y *= scaleY;
        }
        for (int i = 0; i < rightEye.size(); i++) {
            FacePoint point = rightEye.get(i);
            point.x *= scaleX;
            point.y *= scaleY;
        }
        for (int i = 0; i < upperLipTop.size(); i++) {
            FacePoint point = upperLipTop.get(i);
            point.x *= scaleX;
            point.y *= scaleY;
        }
        for (int i = 0; i < upperLipBottom.size(); i++) {
            FacePoint point = upperLipBottom.get(i);
            point.x *= scaleX;
            point.y *= scaleY;
        }

        for (int i = 0; i < lowLipTop.size(); i++) {
            FacePoint point = lowLipTop.get(i);
            point.x *= scaleX;
            point.y *= scaleY;
        }
        for (int i = 0; i < lowLipBottom.size(); i++) {
            FacePoint point = lowLipBottom.get(i);
            point.x *= scaleX;
            point.y *= scaleY;
        }
        for (int i = 0; i < noseBridge.size(); i++) {
            FacePoint point = noseBridge.get(i);
            point.x *= scaleX;
            point.y *= scaleY;
        }
        for (int i = 0; i < noseBottom.size(); i++) {
            FacePoint point = noseBottom.get(i);
            point.x *= scaleX;
            point.y *= scaleY;
        }
    }

    /**
     * 变换坐标系
     * 由屏幕坐标系变换到OpenGL世界坐标系
     */
    public void transScreenCoord2GlCoord() {
        // Maps each point with x' = 2x - 1 and y' = 1 - 2y, so (0, 0) becomes (-1, 1), (0.5, 0.25)
        // becomes (0, 0.5) and (1, 1) becomes (1, -1); input must lie in 0..1 to land inside
        // -1..1. The change is in place and not repeatable: a second call sends x = 0.5 to 0 and
        // then to -1.
        for (int i = 0; i < faceOval.size(); i++) {
            FacePoint point = faceOval.get(i);
            point.x = point.x * 2 - 1;
            // (1 - y) flips the axis so a point with small y, near the top, gets a large result;
            // the outer * 2 - 1 then stretches 0..1 to -1..1.
            point.y = (1 - point.y) * 2 - 1;
        }
        for (int i = 0; i < leftEyeBrowTop.size(); i++) {
            FacePoint point = leftEyeBrowTop.get(i);
            point.x = point.x * 2 - 1;
            point.y = (1 - point.y) * 2 - 1;
        }
        for (int i = 0; i < leftEyeBrowBottom.size(); i++) {
            FacePoint point = leftEyeBrowBottom.get(i);
            point.x = point.x * 2 - 1;
            point.y = (1 - point.y) * 2 - 1;
        }
        for (int i = 0; i < rightEyeBrowTop.size(); i++) {
            FacePoint point = rightEyeBrowTop.get(i);
            point.x = point.x * 2 - 1;
            point.y = (1 - point.y) * 2 - 1;
        }
        for (int i = 0; i < rightEyeBrowBottom.size(); i++) {
            FacePoint point = rightEyeBrowBottom.get(i);
            point.x = point.x * 2 - 1;
            point.y = (1 - point.y) * 2 - 1;
        }
        for (int i = 0; i < leftEye.size(); i++) {
            FacePoint point = leftEye.get(i);
            point.x = point.x * 2 - 1;
            point.y = (1 - point.y) * 2 - 1;
        }
        for (int i = 0; i < rightEye.size(); i++) {
            FacePoint point = rightEye.get(i);
            point.x = point.x * 2 - 1;
            point.y = (1 - point.y) * 2 - 1;
        }
        for (int i = 0; i < upperLipTop.size(); i++) {
            FacePoint point = upperLipTop.get(i);
            point.x = point.x * 2 - 1;
            point.y = (1 - point.y) * 2 - 1;
        }
        for (int i = 0; i < upperLipBottom.size(); i++) {
            FacePoint point = upperLipBottom.get(i);
            point.x = point.x * 2 - 1;
            point.y = (1 - point.y) * 2 - 1;
        }

        for (int i = 0; i < lowLipTop.size(); i++) {
            FacePoint point = lowLipTop.get(i);
            point.x = point.x * 2 - 1;
            point.y = (1 - point.y) * 2 - 1;
        }
        for (int i = 0; i < lowLipBottom.size(); i++) {
            FacePoint point = lowLipBottom.get(i);
            point.x = point.x * 2 - 1;
            point.y = (1 - point.y) * 2 - 1;
        }
        for (int i = 0; i < noseBridge.size(); i++) {
            FacePoint point = noseBridge.get(i);
            point.x = point.x * 2 - 1;
            point.y = (1 - point.y) * 2 - 1;
        }
        for (int i = 0; i < noseBottom.size(); i++) {
            FacePoint point = noseBottom.get(i);
            point.x = point.x * 2 - 1;
            point.y = (1 - point.y) * 2 - 1;
        }
    }

    /**
     * Adds devX to every x and devY to every y in place, e.g. a point at (100, 200) moved by devX
     * = -20, devY = 10 ends at (80, 210). The offsets are taken in whatever units the points hold
     * at that moment: after transScreenCoord2GlCoord an offset of 1 already spans half the whole
     * range.
     */
    public void translateScreenCoord(float devX, float devY) {
        for (int i = 0; i < faceOval.size(); i++) {
            FacePoint point = faceOval.get(i);
            point.x += devX;
            point.y += devY;
        }
        for (int i = 0; i < leftEyeBrowTop.size(); i++) {
            FacePoint point = leftEyeBrowTop.get(i);
            point.x += devX;
            point.y += devY;
        }
        for (int i = 0; i < leftEyeBrowBottom.size(); i++) {
            FacePoint point = leftEyeBrowBottom.get(i);
            point.x += devX;
            point.y += devY;
        }
        for (int i = 0; i < rightEyeBrowTop.size(); i++) {
            FacePoint point = rightEyeBrowTop.get(i);
            point.x += devX;
            point.y += devY;
        }
        for (int i = 0; i < rightEyeBrowBottom.size(); i++) {
            FacePoint point = rightEyeBrowBottom.get(i);
            point.x += devX;
            point.y += devY;
        }
        for (int i = 0; i < leftEye.size(); i++) {
            FacePoint point = leftEye.get(i);
            point.x += devX;
            point.y += devY;
        }
        for (int i = 0; i < rightEye.size(); i++) {
            FacePoint point = rightEye.get(i);
            point.x += devX;
            point.y += devY;
        }
        for (int i = 0; i < upperLipTop.size(); i++) {
            FacePoint point = upperLipTop.get(i);
            point.x += devX;
            point.y += devY;
        }
        for (int i = 0; i < upperLipBottom.size(); i++) {
            FacePoint point = upperLipBottom.get(i);
            point.x += devX;
            point.y += devY;
        }

        for (int i = 0; i < lowLipTop.size(); i++) {
            FacePoint point = lowLipTop.get(i);
            point.x += devX;
            point.y += devY;
        }
        for (int i = 0; i < lowLipBottom.size(); i++) {
            FacePoint point = lowLipBottom.get(i);
            point.x += devX;
            point.y += devY;
        }
        for (int i = 0; i < noseBridge.size(); i++) {
            FacePoint point = noseBridge.get(i);
            point.x += devX;
            point.y += devY;
        }
        for (int i = 0; i < noseBottom.size(); i++) {
            FacePoint point = noseBottom.get(i);
            point.x += devX;
            point.y += devY;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseFaceScanBean's fields go first and are read back first by super(in) in the Parcel
        // constructor; the thirteen lists then follow in the same order as their reads below.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.faceOval);
        dest.writeTypedList(this.leftEyeBrowTop);
        dest.writeTypedList(this.leftEyeBrowBottom);
        dest.writeTypedList(this.rightEyeBrowTop);
        dest.writeTypedList(this.rightEyeBrowBottom);
        dest.writeTypedList(this.leftEye);
        dest.writeTypedList(this.rightEye);
        dest.writeTypedList(this.upperLipTop);
        dest.writeTypedList(this.upperLipBottom);
        dest.writeTypedList(this.lowLipTop);
        dest.writeTypedList(this.lowLipBottom);
        dest.writeTypedList(this.noseBridge);
        dest.writeTypedList(this.noseBottom);
    }

    /**
     * Leaves all thirteen contour lists null; fill every one before calling newBean or any
     * transform, since none of them checks for null.
     */
    public CommonFaceBean() {
    }

    public CommonFaceBean(Parcel in) {
        super(in);
        // createTypedArrayList returns a fresh ArrayList whose elements come from
        // FacePoint.CREATOR, so the rebuilt bean does not share list objects with the sender.
        this.faceOval = in.createTypedArrayList(FacePoint.CREATOR);
        this.leftEyeBrowTop = in.createTypedArrayList(FacePoint.CREATOR);
        this.leftEyeBrowBottom = in.createTypedArrayList(FacePoint.CREATOR);
        this.rightEyeBrowTop = in.createTypedArrayList(FacePoint.CREATOR);
        this.rightEyeBrowBottom = in.createTypedArrayList(FacePoint.CREATOR);
        this.leftEye = in.createTypedArrayList(FacePoint.CREATOR);
        this.rightEye = in.createTypedArrayList(FacePoint.CREATOR);
        this.upperLipTop = in.createTypedArrayList(FacePoint.CREATOR);
        this.upperLipBottom = in.createTypedArrayList(FacePoint.CREATOR);
        this.lowLipTop = in.createTypedArrayList(FacePoint.CREATOR);
        this.lowLipBottom = in.createTypedArrayList(FacePoint.CREATOR);
        this.noseBridge = in.createTypedArrayList(FacePoint.CREATOR);
        this.noseBottom = in.createTypedArrayList(FacePoint.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel lookups rebuild a CommonFaceBean through this field, which simply delegates to the
     * Parcel constructor above.
     */
    public static final Parcelable.Creator<CommonFaceBean> CREATOR = new Parcelable.Creator<CommonFaceBean>() {
        @Override
        public CommonFaceBean createFromParcel(Parcel source) {
            return new CommonFaceBean(source);
        }

        @Override
        public CommonFaceBean[] newArray(int size) {
            return new CommonFaceBean[size];
        }
    };
}
