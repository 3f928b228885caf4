/*
 * Draws a face-scan overlay on top of the view's image, with everything clipped to a rounded
 * rectangle. In one mode a grid bitmap sweeps from top to bottom, driven by a repeating
 * ValueAnimator that startAnimation launches. In the other mode, each setter turns landmarks from
 * one of three face-data types into thirteen point groups. Each group is drawn as dots joined by a
 * cached polyline, and the groups are revealed one after another over two seconds of uptime.
 * drawState picks the mode, and the setters switch to the point mode through restartScan. The
 * point mode redraws itself every frame and reports start, progress and end to an optional
 * listener.
 */
package com.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.landelor.camera.bean.face.AgeCameraFaceBean;
import com.landelor.camera.bean.face.CommonFaceBean;
import com.landelor.camera.bean.face.FaceContour;
import com.landelor.camera.bean.face.FaceDetectBean;
import com.landelor.camera.bean.face.FacePoint;
import com.camera.allentertain.R;

import defaultpackage.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceScanAnimView2 extends AppCompatImageView {

    /**
     * Radius in pixels used for every corner of the clip outline. It is converted once, when the
     * class is initialized.
     */
    public static final float cornerRadius = DensityUtil.dp2px(17.0F);

    /**
     * Grid image for the sweep mode. It is scaled on the first animator update and then reused, so
     * a later size change keeps the old scale.
     */
    public Bitmap gridBitmap;
    /**
     * Thirteen point lists for the current face, filled by one of the setters. Index i pairs with
     * scanPaths at the same index, and i also sets the order in which groups appear.
     */
    public List<List<Point>> pointGroups;
    /**
     * One polyline per group. A path is filled from its points on the first frame its group is
     * shown, then reused until a setter replaces the whole list.
     */
    public List<Path> scanPaths;

    public int viewHeight;
    public int viewWidth;

    public Paint fillPaint;
    public Paint strokePaint;

    public int fillColor;
    public float pointRadius;
    public float strokeWidth;
    public int strokeColor;


    /**
     * Top edge of the grid bitmap in view pixels. It runs from minus the bitmap height (just above
     * the view) to the view height (just below it).
     */
    public int gridOffset;
    public ValueAnimator animator;

    /**
     * Mode read by onDraw: 0 draws only the image, 1 adds the sweeping grid, 2 adds the face
     * points.
     */
    public int drawState = 0;


    public float[] cornerRadii;
    public Path clipPath;
    /**
     * Factor applied to the canvas before points are drawn; 0, the default, leaves the canvas
     * unscaled.
     */
    public float scaleRatio;//缩放

    /**
     * Subtracted from each point's y before drawing, so a positive value moves dots and new lines
     * up.
     */
    public int yOffset;//y轴方向的偏移距离

    /**
     * Set once onScanEnd has fired for the current scan, so that later frames at full progress do
     * not fire it again.
     */
    public boolean scanFinished;
    /**
     * Uptime in milliseconds when the current scan began. 0 means not yet started, and the next
     * progress query stamps it and fires onScanStart.
     */
    public long animStartTime;

    /**
     * When false, point-mode frames still advance the timer and fire callbacks, but no dots or
     * lines are drawn.
     */
    public boolean canDrawKeyPoints = true;


    /**
     * Callbacks from the point mode, all invoked from within onDraw on the UI thread.
     */
    public interface ScanAnimationListener {
        void onScanStart();

        void onScanEnd();

        void onScanProgress(float progress);
    }

    public ScanAnimationListener animationListener;

    public FaceScanAnimView2(Context context) {
        this(context, null);
    }

    public FaceScanAnimView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceScanAnimView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Eight values, an x and a y radius for each of the four corners, which is the layout
        // addRoundRect expects.
        cornerRadii = new float[]{
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
        };


        initPaints();
    }

    /**
     * Fill paint draws opaque white dots and also draws the grid bitmap. The stroke paint draws
     * half-transparent white lines one dp wide. CENTER scale type shows the drawable at its own
     * size, centered.
     */
    public final void initPaints() {
        setScaleType(ImageView.ScaleType.CENTER);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillColor = Color.parseColor("#ffffff");
        pointRadius = DensityUtil.dp2px(2.0F);
        strokeWidth = DensityUtil.dp2px(1.0F);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokeColor = Color.parseColor("#ffffff");
        strokePaint.setColor(strokeColor);
        // Alpha 128 out of 255 keeps connecting lines about half transparent while the dots stay
        // opaque.
        strokePaint.setAlpha(128);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Replaces the groups, then sizes fresh empty paths from the new group count, restarts the
     * timer in point mode and requests a redraw. createScanPaths must follow addFaceDetectGroups
     * because it reads pointGroups.size().
     */
    public void setFaceDetectBean(FaceDetectBean faceDetectBean) {
        if (pointGroups == null) {
            pointGroups = new ArrayList<>();
        } else {
            pointGroups.clear();
        }

        addFaceDetectGroups(faceDetectBean);
        createScanPaths(pointGroups.size());
        restartScan();
        invalidate();
    }

    /**
     * The order of these adds is the order in which the groups are revealed.
     */
    public final void addFaceDetectGroups(FaceDetectBean faceDetectBean) {
        pointGroups.add(buildLeftBrowEyePoints(faceDetectBean));
        pointGroups.add(buildLeftEyeFaceDetectPoints(faceDetectBean));
        pointGroups.add(buildFaceMouthPoints(faceDetectBean));
        pointGroups.add(buildMouthCornerPoints(faceDetectBean));
        pointGroups.add(buildRightEyeMouthPoints(faceDetectBean));
        pointGroups.add(buildMouthLeftEyePoints(faceDetectBean));
        pointGroups.add(buildRightBrowEyePoints(faceDetectBean));
        pointGroups.add(buildLeftEyeBrowPoints(faceDetectBean));
        pointGroups.add(buildEyeNosePoints(faceDetectBean));
        pointGroups.add(buildFaceNosePoints(faceDetectBean));
        pointGroups.add(buildLeftEyeNoseRightFacePoints(faceDetectBean));
        pointGroups.add(buildFaceProfileRightEyePoints(faceDetectBean));
        pointGroups.add(buildLeftEyeFaceDetectPoints2(faceDetectBean));
    }

    /**
     * Same sequence as setFaceDetectBean, using CommonFaceBean landmarks, which toPoint converts
     * from FacePoint.
     */
    public void setCommonFaceBean(CommonFaceBean bean) {
        if (pointGroups == null) {
            pointGroups = new ArrayList<>();
        } else {
            pointGroups.clear();
        }

        addCommonFaceGroups(bean);
        createScanPaths(pointGroups.size());
        restartScan();
        invalidate();
    }

    public final void addCommonFaceGroups(CommonFaceBean bean) {
        pointGroups.add(buildLeftEyeBrowBottomPoints(bean));
        pointGroups.add(buildLeftEyeFaceOvalPoints(bean));
        pointGroups.add(buildFaceLipOvalPoints(bean));
        pointGroups.add(buildUpperLipPoints(bean));
        pointGroups.add(buildRightEyeLipPoints(bean));
        pointGroups.add(buildLipLeftEyePoints(bean));
        pointGroups.add(buildRightBrowLipPoints(bean));
        pointGroups.add(buildLeftEyeBrowLipPoints(bean));
        pointGroups.add(buildNoseEyesPoints(bean));
        pointGroups.add(buildFaceNoseOvalPoints(bean));
        pointGroups.add(buildLeftEyeNoseRightPoints(bean));
        pointGroups.add(buildFaceOvalEyePoints(bean));
        pointGroups.add(buildLeftEyeOvalPoints(bean));
    }

    /**
     * 使用面部轮廓关键点
     */
    public void setAgeCameraFaceBean(AgeCameraFaceBean bean) {
        // Takes the contour out of the bean and then follows the same steps as setFaceContour.
        if (pointGroups == null) {
            pointGroups = new ArrayList<>();
        } else {
            pointGroups.clear();
        }
        addFaceContourGroups(bean.getFaceContour());
        createScanPaths(pointGroups.size());
        restartScan();
        invalidate();
    }

    /**
     * 面部轮廓关键点
     */
    public void setFaceContour(FaceContour contour) {
        if (pointGroups == null) {
            pointGroups = new ArrayList<>();
        } else {
            pointGroups.clear();
        }
        addFaceContourGroups(contour);
        createScanPaths(pointGroups.size());
        restartScan();
        invalidate();
    }

    public final void addFaceContourGroups(FaceContour contour) {
        pointGroups.add(buildLeftEyeBrowContourPoints(contour));
        pointGroups.add(buildLeftEyeFaceContourPoints(contour));
        pointGroups.add(buildFaceMouthContourPoints(contour));
        pointGroups.add(buildMouthLipContourPoints(contour));
        pointGroups.add(buildRightEyeContourPoints(contour));
        pointGroups.add(buildMouthLeftContourPoints(contour));
        pointGroups.add(buildRightBrowContourPoints(contour));
        pointGroups.add(buildLeftEyeContourPairPoints(contour));
        pointGroups.add(buildNoseBridgeContourPoints(contour));
        pointGroups.add(buildFaceContourNosePoints(contour));
        pointGroups.add(buildNoseContourEyePoints(contour));
        pointGroups.add(buildRightFaceContourPoints(contour));
        pointGroups.add(buildLeftEyeContourPoints(contour));
    }

    /**
     * A new list instead of clearing old paths, so lines built for a previous face are dropped and
     * every group rebuilds its line from the new points.
     */
    public final void createScanPaths(int size) {
        scanPaths = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            scanPaths.add(new Path());
        }
    }


    public void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public void setAnimationListener(ScanAnimationListener listener) {
        animationListener = listener;
    }

    /**
     * 设置缩放比例
     */
    public void setScaleRatio(float ratio) {
        this.scaleRatio = ratio;
    }

    public void setmCanDrawFaceKeyPoint(boolean bl) {
        canDrawKeyPoints = bl;
    }

    public void setmYOffsetDis(int dis) {
        yOffset = dis;
    }

    @Override
    public void draw(Canvas canvas) {
        // This filter adds anti-aliasing and bitmap filtering to every paint used on this canvas,
        // including the one that draws the image in super.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // Clipping before super.draw rounds the corners of background, image, grid and points
        // alike. clipPath is the one onSizeChanged built for the current size.
        canvas.clipPath(clipPath);
        super.draw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The overlay is drawn after the image so that it sits on top.
        super.onDraw(canvas);

        if (drawState == 1) {
            drawGrid(canvas);
        } else if (drawState == 2) {
            drawKeyPoints(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath = new Path();
        // The rectangle spans the whole view, so the clip is rebuilt whenever the size changes.
        clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadii, Path.Direction.CW);
        viewHeight = h;
        viewWidth = w;
    }

    /**
     * Width is scaled to fill the view and height to one sixth of it. Example: a 300×150 grid in a
     * 600×900 view gives scaleX 2 and scaleY 900/900 = 1, which yields a 600×150 bitmap.
     */
    public final Bitmap createScaledGridBitmap(int targetWidth, int targetHeight) {
        Bitmap original = BitmapFactory.decodeResource(getResources(), R.drawable.scan_grid);
        float scaleX = targetWidth * 1.0f / original.getWidth();
        float scaleY = targetHeight * 1.0f / (original.getHeight() * 6);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }


    public final void drawGrid(Canvas canvas) {
        // Drawn at x 0 and at the current sweep offset. Parts above or below the view fall outside
        // the clip.
        canvas.drawBitmap(gridBitmap, 0, gridOffset, fillPaint);
    }

    public final void drawKeyPoints(Canvas canvas) {
        if (pointGroups == null) return;
        Path path;
        boolean newPath;
        // The save count lets restoreToCount undo the optional scale, so it does not build up over
        // frames.
        int save = canvas.save();

        if (scaleRatio != 0) {
            canvas.scale(scaleRatio, scaleRatio);
        }

        float scanProgress = getFaceProgress();
        // Progress is reported only while strictly between 0 and 1. The start and end are
        // signalled by onScanStart and onScanEnd instead.
        if (animationListener != null && !(scanProgress == 1f || scanProgress == 0)) {
            animationListener.onScanProgress(scanProgress);
        }
        if (canDrawKeyPoints) {
            for (int i = 0; i < pointGroups.size(); i++) {
                // Groups are revealed in order, evenly spread over the progress, so the last one
                // is drawn before progress is capped at 1.0.
                if (scanProgress >= i * 1.0f / pointGroups.size()) {
                    path = scanPaths.get(i);
                    // A path is empty only on the first frame its group is shown. Points are
                    // appended then, and later frames reuse the built line.
                    newPath = path.isEmpty();

                    for (int j = 0; j < pointGroups.get(i).size(); j++) {
                        Point p = pointGroups.get(i).get(j);
                        int x = p.x;
                        int y = p.y - yOffset;

                        // Lines are built only once, but dots are drawn from the points on every
                        // frame, so they use the current yOffset.
                        if (newPath) {
                            if (j == 0) {
                                path.moveTo(x, y);
                            } else {
                                path.lineTo(x, y);
                            }
                        }

                        canvas.drawCircle(x, y, pointRadius, fillPaint);
                    }
                    // The whole polyline is stroked at once. A one-point group would give a path
                    // with only a move, which draws no line.
                    canvas.drawPath(path, strokePaint);
                }
            }
        }
        canvas.restoreToCount(save);

        //扫描完毕的回调
        if (scanProgress == 1f && !scanFinished) {
            scanFinished = true;
            if (animationListener != null) {
                animationListener.onScanEnd();
            }
        }

        // Requesting another frame from onDraw keeps point mode redrawing continuously, even after
        // the scan ends. This is what advances the timer-driven reveal.
        invalidate();
    }

    /**
     * Elapsed uptime over 2000 ms, clamped to 0–1. Example: 500 ms after the start it returns
     * 0.25, and from 2000 ms on it returns 1.
     */
    private float getFaceProgress() {
        if (animStartTime == 0) {
            animStartTime = SystemClock.uptimeMillis();
            if (animationListener != null) {
                animationListener.onScanStart();
            }
        }
        // uptimeMillis does not change with wall-clock adjustments, so progress moves forward
        // steadily.
        float ret = (SystemClock.uptimeMillis() - animStartTime) / 2000f;
        ret = Math.max(0, ret);
        ret = Math.min(ret, 1);

        return ret;
    }

    /**
     * Resets the timer and the end flag so the next frame starts a new reveal and fires
     * onScanStart again. It also switches to point mode, stopping the grid animator only if grid
     * mode was active.
     */
    public final void restartScan() {
        animStartTime = 0;
        scanFinished = false;

        if (drawState == 1 && animator != null && animator.isRunning()) {
            animator.cancel();
        }

        drawState = 2;
    }


    public void startAnimation() {
        // Posting runs the setup on the UI thread after the current message, so a call made before
        // layout usually finds viewWidth and viewHeight already set.
        post(new Runnable() {
            @Override
            public void run() {
                cancelAnimation();
                drawState = 1;
                // The values 0 and 1 are never read; only the animated fraction of each one-second
                // cycle is used, repeated without end.
                animator = ValueAnimator.ofInt(0, 1);
                animator.setDuration(1000);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (gridBitmap == null) {
                            // Created lazily here because the view size is only known after
                            // onSizeChanged.
                            gridBitmap = createScaledGridBitmap(viewWidth, viewHeight);
                        }

                        int gridHidHeight = gridBitmap.getHeight();
                        // Moves the bitmap from fully above the view to fully below it each cycle.
                        // Example: bitmap height 150 and view height 900 at fraction 0.5 give -150
                        // + 0.5 × 1050 = 375.
                        gridOffset = (int) (-gridHidHeight + animation.getAnimatedFraction() * (viewHeight + gridHidHeight));
                        invalidate();
                    }
                });
                animator.start();
            }
        });
    }

    /**
     * Returns to image-only drawing. The timer and the paths are left untouched until the next
     * setter call.
     */
    public void resetState() {
        drawState = 0;
        invalidate();
    }


    /**
     * Casting truncates toward zero, for example 12.7 becomes 12 and -3.4 becomes -3.
     */
    public final Point toPoint(FacePoint s) {
        return new Point((int) s.x, (int) s.y);
    }

    /**
     * Each CommonFaceBean builder reads fixed indices, so the lists must be long enough. Across
     * these builders, faceOval needs at least 27 entries, upperLipTop 11, leftEye and rightEye 9,
     * lowLipBottom 5 and noseBridge 2, or get throws IndexOutOfBoundsException.
     */
    public final List<Point> buildLeftEyeBrowBottomPoints(CommonFaceBean bean) {
        List<Point> points = new ArrayList<>();

        points.add(toPoint(bean.leftEye.get(0)));
        points.add(toPoint(bean.leftEyeBrowBottom.get(0)));
        points.add(toPoint(bean.rightEyeBrowBottom.get(0)));
        points.add(toPoint(bean.rightEye.get(8)));
        return points;
    }

    public final List<Point> buildLeftEyeFaceOvalPoints(CommonFaceBean bean) {
        List<Point> points = new ArrayList<>();

        points.add(toPoint(bean.leftEye.get(0)));
        points.add(toPoint(bean.faceOval.get(26)));
        points.add(toPoint(bean.faceOval.get(10)));
        points.add(toPoint(bean.rightEye.get(8)));
        return points;
    }

    /**
     * Five-point line running faceOval 26, upperLipTop 0, lowLipBottom 4, upperLipTop 10 and then
     * faceOval 10.
     */
    public final List<Point> buildFaceLipOvalPoints(CommonFaceBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(toPoint(bean.faceOval.get(26)));
        points.add(toPoint(bean.upperLipTop.get(0)));
        points.add(toPoint(bean.lowLipBottom.get(4)));
        points.add(toPoint(bean.upperLipTop.get(10)));
        points.add(toPoint(bean.faceOval.get(10)));
        return points;
    }

    public final List<Point> buildUpperLipPoints(CommonFaceBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(toPoint(bean.upperLipTop.get(0)));
        points.add(toPoint(bean.upperLipBottom.get(4)));
        points.add(toPoint(bean.upperLipTop.get(10)));
        return points;
    }

    public final List<Point> buildRightEyeLipPoints(CommonFaceBean bean) {
        List<Point> points = new ArrayList<>();

        points.add(toPoint(bean.rightEye.get(0)));
        points.add(toPoint(bean.upperLipTop.get(10)));
        return points;
    }

    public final List<Point> buildLipLeftEyePoints(CommonFaceBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(toPoint(bean.upperLipTop.get(0)));
        points.add(toPoint(bean.leftEye.get(8)));
        return points;
    }

    public final List<Point> buildRightBrowLipPoints(CommonFaceBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(toPoint(bean.rightEyeBrowBottom.get(0)));// 右眉毛底部
        points.add(toPoint(bean.rightEye.get(0)));
        return points;
    }

    public final List<Point> buildLeftEyeBrowLipPoints(CommonFaceBean bean) {
        List<Point> points = new ArrayList<>();

        points.add(toPoint(bean.leftEye.get(8)));// 左眼
        points.add(toPoint(bean.leftEyeBrowBottom.get(0)));//眉毛底部
        return points;
    }

    /**
     * Five-point line from rightEye 8 through rightEye 0 and noseBridge 0 to leftEye 8 and leftEye
     * 0.
     */
    public final List<Point> buildNoseEyesPoints(CommonFaceBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(toPoint(bean.rightEye.get(8)));// 右眼
        points.add(toPoint(bean.rightEye.get(0)));
        points.add(toPoint(bean.noseBridge.get(0)));
        points.add(toPoint(bean.leftEye.get(8)));
        points.add(toPoint(bean.leftEye.get(0)));
        return points;
    }

    public final List<Point> buildFaceNoseOvalPoints(CommonFaceBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(toPoint(bean.faceOval.get(10)));
        points.add(toPoint(bean.noseBridge.get(1)));
        points.add(toPoint(bean.faceOval.get(26)));
        return points;
    }


    public final List<Point> buildLeftEyeNoseRightPoints(CommonFaceBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(toPoint(bean.leftEye.get(8)));
        points.add(toPoint(bean.noseBridge.get(1)));
        points.add(toPoint(bean.rightEye.get(0)));
        return points;
    }

    public final List<Point> buildFaceOvalEyePoints(CommonFaceBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(toPoint(bean.faceOval.get(10)));
        points.add(toPoint(bean.rightEye.get(0)));
        return points;
    }

    public final List<Point> buildLeftEyeOvalPoints(CommonFaceBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(toPoint(bean.leftEye.get(8)));
        points.add(toPoint(bean.faceOval.get(26)));
        return points;
    }

    /**
     * FaceDetectBean getters already return Point, so points are added as returned, without
     * toPoint. Across these builders, faceProfile needs at least 17 entries, mouth 10, leftEye and
     * rightEye 5 and nose 2.
     */
    public final List<Point> buildLeftBrowEyePoints(FaceDetectBean bean) {
        List<Point> points = new ArrayList<>();

        points.add(bean.getLeftEye().get(0));
        points.add(bean.getLeftEyebrow().get(0));
        points.add(bean.getRightEyebrow().get(0));
        points.add(bean.getRightEye().get(0));
        return points;
    }

    /**
     * 左眼经面部轮廓到右眼
     */
    public final List<Point> buildLeftEyeFaceDetectPoints(FaceDetectBean bean) {
        List<Point> points = new ArrayList<>();

        points.add(bean.getLeftEye().get(0));
        points.add(bean.getFaceProfile().get(4));
        points.add(bean.getFaceProfile().get(16));
        points.add(bean.getRightEye().get(0));
        return points;
    }


    /**
     * FaceContour builders need leftEyeContour and rightEyeContour with at least 5 entries,
     * leftFaceContour and rightFaceContour with 6 and rightEyebrowContour with 5. mouthLeft,
     * mouthRight, mouthUpLipTop, mouthLowLipBottom and noseTip are single points.
     */
    public final List<Point> buildLeftEyeBrowContourPoints(FaceContour contour) {
        List<Point> points = new ArrayList<>();
        points.add(contour.leftEyeContour.get(0));
        points.add(contour.leftEyebrowContour.get(0));
        points.add(contour.rightEyebrowContour.get(4));
        points.add(contour.rightEyeContour.get(4));
        return points;
    }

    public final List<Point> buildLeftEyeFaceContourPoints(FaceContour contour) {
        List<Point> points = new ArrayList<>();
        points.add(contour.leftEyeContour.get(0));
        points.add(contour.leftFaceContour.get(5));
        points.add(contour.rightFaceContour.get(5));
        points.add(contour.rightEyeContour.get(4));
        return points;
    }

    /**
     * Five-point line from leftFaceContour 5 through mouthLeft, mouthLowLipBottom and mouthRight
     * to rightFaceContour 5.
     */
    public final List<Point> buildFaceMouthContourPoints(FaceContour contour) {
        List<Point> points = new ArrayList<>();
        points.add(contour.leftFaceContour.get(5));
        points.add(contour.mouthLeft);
        points.add(contour.mouthLowLipBottom);
        points.add(contour.mouthRight);
        points.add(contour.rightFaceContour.get(5));
        return points;
    }

    public final List<Point> buildMouthLipContourPoints(FaceContour contour) {
        List<Point> points = new ArrayList<>();
        points.add(contour.mouthLeft);
        points.add(contour.mouthUpLipTop);
        points.add(contour.mouthRight);
        return points;
    }

    public final List<Point> buildRightEyeContourPoints(FaceContour contour) {
        List<Point> points = new ArrayList<>();

        points.add(contour.rightEyeContour.get(0));
        points.add(contour.mouthRight);
        return points;
    }

    public final List<Point> buildMouthLeftContourPoints(FaceContour contour) {
        List<Point> points = new ArrayList<>();

        points.add(contour.mouthLeft);
        points.add(contour.leftEyeContour.get(4));
        return points;
    }

    public final List<Point> buildRightBrowContourPoints(FaceContour contour) {
        List<Point> points = new ArrayList<>();
        points.add(contour.rightEyebrowContour.get(4));// 右眉毛
        points.add(contour.rightEyeContour.get(0));// 右眼睛
        return points;
    }

    public final List<Point> buildLeftEyeContourPairPoints(FaceContour contour) {
        List<Point> points = new ArrayList<>();
        points.add(contour.leftEyeContour.get(4));
        points.add(contour.leftEyeContour.get(0));
        return points;
    }

    /**
     * Line from rightEyeContour 4 to 0, then noseBridgeContour 0, then leftEyeContour 4 to 0.
     */
    public final List<Point> buildNoseBridgeContourPoints(FaceContour contour) {
        List<Point> points = new ArrayList<>();
        points.add(contour.rightEyeContour.get(4));
        points.add(contour.rightEyeContour.get(0));
        points.add(contour.noseBridgeContour.get(0));
        points.add(contour.leftEyeContour.get(4));
        points.add(contour.leftEyeContour.get(0));
        return points;
    }

    /**
     * Three-point line from rightFaceContour 5 through noseTip to leftFaceContour 5.
     */
    public final List<Point> buildFaceContourNosePoints(FaceContour contour) {
        List<Point> points = new ArrayList<>();
        points.add(contour.rightFaceContour.get(5));
        points.add(contour.noseTip);
        points.add(contour.leftFaceContour.get(5));
        return points;
    }

    public final List<Point> buildNoseContourEyePoints(FaceContour contour) {
        List<Point> points = new ArrayList<>();
        points.add(contour.leftEyeContour.get(4));
        points.add(contour.noseTip);
        points.add(contour.rightEyeContour.get(0));
        return points;
    }

    public final List<Point> buildRightFaceContourPoints(FaceContour contour) {
        List<Point> points = new ArrayList<>();
        points.add(contour.rightFaceContour.get(5));
        points.add(contour.rightEyeContour.get(0));
        return points;
    }

    public final List<Point> buildLeftEyeContourPoints(FaceContour contour) {
        List<Point> points = new ArrayList<>();

        points.add(contour.leftEyeContour.get(4));
        points.add(contour.leftFaceContour.get(5));
        return points;
    }


    public final List<Point> buildFaceProfileRightEyePoints(FaceDetectBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(bean.getFaceProfile().get(16));
        points.add(bean.getRightEye().get(4));
        return points;
    }

    public final List<Point> buildLeftEyeNoseRightFacePoints(FaceDetectBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(bean.getLeftEye().get(4));
        points.add(bean.getNose().get(0));
        points.add(bean.getRightEye().get(4));
        return points;
    }


    public final List<Point> buildFaceNosePoints(FaceDetectBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(bean.getFaceProfile().get(16));
        points.add(bean.getNose().get(0));
        points.add(bean.getFaceProfile().get(4));
        return points;
    }

    public final List<Point> buildEyeNosePoints(FaceDetectBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(bean.getRightEye().get(0));
        points.add(bean.getRightEye().get(4));
        points.add(bean.getNose().get(1));
        points.add(bean.getLeftEye().get(4));
        points.add(bean.getLeftEye().get(0));
        return points;
    }

    public final List<Point> buildLeftEyeFaceDetectPoints2(FaceDetectBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(bean.getLeftEye().get(4));
        points.add(bean.getFaceProfile().get(4));
        return points;
    }

    public final List<Point> buildLeftEyeBrowPoints(FaceDetectBean bean) {
        List<Point> points = new ArrayList<>();

        points.add(bean.getLeftEye().get(4));
        points.add(bean.getLeftEyebrow().get(0));
        return points;
    }

    public final List<Point> buildRightBrowEyePoints(FaceDetectBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(bean.getRightEyebrow().get(0));
        points.add(bean.getRightEye().get(4));
        return points;
    }

    public final List<Point> buildMouthLeftEyePoints(FaceDetectBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(bean.getMouth().get(0));
        points.add(bean.getLeftEye().get(4));
        return points;
    }

    public final List<Point> buildRightEyeMouthPoints(FaceDetectBean bean) {
        List<Point> points = new ArrayList<>();
        points.add(bean.getRightEye().get(4));
        points.add(bean.getMouth().get(6));
        return points;
    }

    ///////嘴
    public final List<Point> buildMouthCornerPoints(FaceDetectBean bean) {
        List<Point> points = new ArrayList<>();

        points.add(bean.getMouth().get(0));
        points.add(bean.getMouth().get(9));
        points.add(bean.getMouth().get(6));
        return points;
    }

    /**
     * Five-point line from faceProfile 4 through mouth 0, 3 and 6 to faceProfile 16.
     */
    public final List<Point> buildFaceMouthPoints(FaceDetectBean bean) {
        List<Point> points = new ArrayList<>();

        points.add(bean.getFaceProfile().get(4));
        points.add(bean.getMouth().get(0));
        points.add(bean.getMouth().get(3));
        points.add(bean.getMouth().get(6));
        points.add(bean.getFaceProfile().get(16));
        return points;
    }
}
