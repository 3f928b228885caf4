/*
 * Draws an animated face-scan effect over a circular image. startScanAnimation moves a tiled grid
 * bitmap down the view in a one-second loop. Each updatePoints overload turns a face-landmark
 * object into 13 short polylines (point groups) and switches to the result state. In that state,
 * onDraw reveals the groups one by one over two seconds as dots joined by half-transparent lines,
 * reporting start, progress and finish to a FaceScanListener. Every drawing step runs inside a
 * circular clip built in onSizeChanged, and the key-point drawing keeps invalidating itself so it
 * redraws every frame.
 */
package com.components;

import com.ui.RoundImageView;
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
import android.os.SystemClock;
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

public class FaceScanAnimView extends RoundImageView {

    /**
     * startScanAnimation sets 1 and resetScanState, run by every updatePoints overload, sets 2; in
     * state 0 onDraw draws only the image.
     */
    public int state = 0; // 0=初始状态,1=扫描状态,2=结束状态

    public int gridColor;

    public int fillColor;

    /**
     * Outer list order is the reveal order in drawFaceKeyPoints; each inner list is one polyline
     * of landmarks, joined in list order.
     */
    public List<List<Point>> pointGroups;

    public Paint fillPaint;

    /**
     * Both sizes are converted from dp to pixels once, in initPaints, so a 2 dp dot is 4 px on a
     * 2x-density screen.
     */
    public float pointRadius;

    public float strokeWidth;

    public Paint gridPaint;

    /**
     * Rebuilt on every size change and applied in draw before anything else is painted, so draw
     * needs onSizeChanged to have run first.
     */
    public Path clipPath2;

    /**
     * Built lazily on the first animator update and then kept, so later scans reuse the size
     * measured at that first update.
     */
    public Bitmap scanBitmap;

    // 扫描线的y坐标
    public int scanLineY;

    public int viewHeight;

    public int viewWidth;

    /**
     * Zero means "not started yet"; getFaceProfile-style timing in getFaceProgress stamps it on
     * the first key-point frame, and resetScanState clears it to restart the reveal.
     */
    public long startTime;

    /**
     * Guards onScanFinished so it fires once per set of points even though frames keep arriving
     * after progress reaches 1.
     */
    public boolean scanFinished;

    public boolean canDrawKeyPoints = true;

    /**
     * Index-aligned with pointGroups: paths.get(i) holds group i's polyline, so createPaths must
     * run with the new group count whenever the groups change.
     */
    public List<Path> paths;

    /**
     * Subtracted from every point's y before drawing, which lifts the mesh up by that many units
     * in the (possibly scaled) canvas.
     */
    public int yOffset;

    /**
     * Zero means no scaling; any other value scales the canvas about its top-left corner before
     * the points are drawn.
     */
    public float scaleRatio;

    public ValueAnimator scanAnimator;

    public FaceScanAnimView(Context context) {
        this(context, null);
    }

    public FaceScanAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceScanAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Callbacks come from drawFaceKeyPoints during onDraw: onScanStarted on the first frame after
     * a reset, onScanProgress with values strictly between 0 and 1, and onScanFinished once when
     * progress reaches 1.
     */
    public interface FaceScanListener {
        void onScanStarted();

        void onScanProgress(float progress);

        void onScanFinished();
    }

    public FaceScanListener animationListener;

    @Override
    public void draw(Canvas canvas) {
        // Forces anti-aliasing and bitmap filtering for everything drawn on this canvas, so the
        // circle edge and scaled bitmaps are smoothed.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Clipping in draw rather than onDraw also covers the background and anything the
        // superclass paints, so the whole view shows only inside the circle.
        canvas.clipPath(clipPath2);
        super.draw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The scan grid and the key points never show together: state 1 draws only the moving
        // grid, state 2 only the points.
        if (state == 1) {
            drawScanLine(canvas);
        } else if (state == 2) {
            drawFaceKeyPoints(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath2 = new Path();
        // The radius is half the width, so on a view taller than it is wide the circle leaves
        // bands at top and bottom; a 400 x 600 view gets a circle of radius 200 centred at (200,
        // 300).
        clipPath2.addCircle(w / 2, h / 2, w / 2, Path.Direction.CW);
        viewWidth = w;
        viewHeight = h;
    }

    public void setAnimationListener(FaceScanListener listener) {
        this.animationListener = listener;
    }

    /**
     * 初始化绘制元素
     */
    public final void initPaints() {
        // CENTER draws the image at its own size in the middle of the view, without scaling, so
        // the circular clip may cut a larger image.
        setScaleType(ImageView.ScaleType.CENTER);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillColor = Color.parseColor("#ffffff");
        pointRadius = DensityUtil.dp2px(2.0F);
        strokeWidth = DensityUtil.dp2px(1.0F);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridColor = Color.parseColor("#ffffff");
        gridPaint.setColor(gridColor);
        // Alpha 128 of 255 makes the connecting lines about half transparent while the dots from
        // fillPaint stay opaque.
        gridPaint.setAlpha(128);
        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 绘制关键点
     */
    public final void drawFaceKeyPoints(Canvas canvas) {
        if (pointGroups != null) {
            // The saved state is restored once all groups are drawn, so the scale never leaks into
            // later drawing on the same canvas.
            int sc = canvas.save();
            if (scaleRatio != 0) {
                canvas.scale(scaleRatio, scaleRatio);
            }
            // Reading progress here also starts the timer and fires onScanStarted on the first
            // frame after resetScanState.
            float progress = getFaceProgress();
            // Values 0 and 1 are left out, so listeners see only in-between progress and learn of
            // the end from onScanFinished.
            if (animationListener != null && progress != 1.0f && progress != 0) {
                animationListener.onScanProgress(progress);
            }
            // With key points turned off nothing is drawn, but progress still advances and
            // onScanFinished still fires after two seconds.
            if (canDrawKeyPoints) {
                for (int i = 0; i < pointGroups.size(); i++) {
                    // Groups are revealed in order, evenly spread over the progress: group i
                    // appears once progress reaches i / size, so every group, including the last,
                    // is drawn before progress is capped at 1.0.
                    if (progress < i * 1.0f / pointGroups.size()) {
                        break;
                    }
                    Path path = paths.get(i);
                    // A path is filled only the first time its group is drawn and then reused each
                    // frame; a later change to yOffset therefore moves the dots but not lines
                    // already built, until updatePoints makes fresh paths.
                    boolean firstInit = path.isEmpty();
                    for (int j = 0; j < pointGroups.get(i).size(); j++) {
                        Point point = pointGroups.get(i).get(j);

                        int pointX = point.x;
                        // Worked example: a point at y = 400 with yOffset 100 and scaleRatio 0.5
                        // is drawn at 300 in canvas units, which lands at 150 px on screen.
                        int pointY = point.y - yOffset;

                        if (firstInit) {
                            if (j == 0) {
                                path.moveTo(pointX, pointY);
                            } else {
                                path.lineTo(pointX, pointY);
                            }
                        }
                        // Dots are drawn on every frame, on top of nothing yet; the path for the
                        // same group is drawn after them, so its lines sit over the dots.
                        canvas.drawCircle(pointX, pointY, pointRadius, fillPaint);
                    }
                    // The path is an open polyline: the last point is not joined back to the
                    // first.
                    canvas.drawPath(path, gridPaint);
                }
            }
            canvas.restoreToCount(sc);
            // Checked after restoring the canvas so the callback runs whether or not key points
            // were drawn.
            if (progress == 1.0f) {
                if (!scanFinished) {
                    scanFinished = true;
                    if (animationListener != null) {
                        animationListener.onScanFinished();
                    }
                }
            }
            // Asking for another frame from inside onDraw keeps this method running every frame
            // while in state 2, which is what lets the time-based reveal advance with no animator.
            invalidate();
        }

    }

    /**
     * 绘制扫描网格
     */
    public final void drawScanLine(Canvas canvas) {
        // The bitmap is drawn at the left edge with its top at scanLineY, which the animator moves
        // from above the view to below it.
        canvas.drawBitmap(scanBitmap, 0, scanLineY, fillPaint);
    }

    /**
     * 按一定的宽高扩展原图并创建bitmap
     */
    public final Bitmap createScaledGrid(int width, int height) {
        // The source drawable is decoded on each call; startScanAnimation calls this only once,
        // when scanBitmap is still null.
        Bitmap origin = BitmapFactory.decodeResource(this.getResources(), R.drawable.scan_grid);
        float scaleWidth = 1.0f * width / origin.getWidth();
        // The height is scaled to one sixth of the requested height: a 100 x 50 source for a 600 x
        // 600 view gives scales 6 and 2, so the result is 600 x 100.
        float scaleHeight = 1.0f * height / (origin.getHeight() * 6.0f);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleWidth, scaleHeight);
        // Passing true filters while scaling, which smooths the stretched grid.
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    /**
     * 进行扫描动画
     */
    public void startScanAnimation() {
        // Posting defers the work to the view's message queue, so it runs on the UI thread after
        // any layout already pending, when viewWidth and viewHeight are set.
        post(new Runnable() {
            @Override
            public void run() {
                // Cancelling first means calling this twice leaves one running animator, not two
                // fighting over scanLineY.
                cancelScanAnimation();
                state = 1;
                // Only the animated fraction is read, so the int range is never used; the fraction
                // repeats from 0 to 1 every second without end.
                scanAnimator = ValueAnimator.ofInt(0, 1);
                scanAnimator.setDuration(1000);
                scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
                scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (scanBitmap == null) {
                            // Needs the view size from onSizeChanged; the grid is sized to the
                            // full width and one sixth of the height.
                            scanBitmap = createScaledGrid(viewWidth, viewHeight);
                        }
                        int scanHeight = scanBitmap.getHeight();
                        // Moves the grid from fully above the view to fully below it: with
                        // scanHeight 100 and viewHeight 600, fraction 0 gives -100, 0.5 gives 250
                        // and 1 gives 600.
                        scanLineY = (int) (-scanHeight + animation.getAnimatedFraction() * (viewHeight + scanHeight));
                        invalidate();
                    }
                });
                scanAnimator.start();
            }
        });

    }

    public void cancelScanAnimation() {
        // Only a running animator is cancelled; a null or stopped one is left as it is, so this is
        // safe to call at any time.
        if (scanAnimator != null && scanAnimator.isRunning()) {
            scanAnimator.cancel();
        }
    }

    private float getFaceProgress() {
        // The first call after a reset records the time and tells the listener the scan has
        // started.
        if (startTime == 0) {
            startTime = SystemClock.uptimeMillis();
            if (animationListener != null) {
                animationListener.onScanStarted();
            }
        }
        long timeRange = 2000;
        // Worked example: 500 ms after the start, ratio = 500 / 2000 = 0.25, which with 13 groups
        // reveals groups 0 to 3. From 2000 ms on, progress is clamped to 1.
        float ratio = ((SystemClock.uptimeMillis() - startTime) / (timeRange * 1.0f));
        float progress = Math.max(0, Math.min(ratio, 1.0f));
        return progress;
    }

    /**
     * Takes effect on the next frame, which drawFaceKeyPoints requests on its own while in state
     * 2.
     */
    public void setmCanDrawFaceKeyPoint(boolean canDrawFaceKeyPoint) {
        this.canDrawKeyPoints = canDrawFaceKeyPoint;
    }

    /**
     * 重置扫描状态
     */
    public final void resetScanState() {
        // Clearing both fields restarts the two-second reveal and re-arms onScanFinished for the
        // new points.
        startTime = 0;
        scanFinished = false;
        // The grid animator is stopped only when scanning; in any other state it is left alone.
        if (state == 1 && scanAnimator != null && scanAnimator.isRunning()) {
            scanAnimator.cancel();
        }
        state = 2;//更新点之后进入结束状态
    }

    /**
     * Order matters: the groups must be rebuilt before createPaths reads their count, and the
     * state must be reset before invalidate so the next frame starts a fresh reveal.
     */
    public void updatePoints(FaceDetectBean faceDetectBean) {
        if (pointGroups == null) {
            pointGroups = new ArrayList<>();
        } else {
            pointGroups.clear();
        }
        populatePointGroups(faceDetectBean);
        // Fresh empty paths force each group's polyline to be rebuilt from the new points on first
        // draw.
        createPaths(pointGroups.size());
        resetScanState();
        invalidate();
    }

    public void updatePoints(CommonFaceBean commonFaceBean) {
        if (pointGroups == null) {
            pointGroups = new ArrayList<>();
        } else {
            pointGroups.clear();
        }
        populatePointGroups(commonFaceBean);
        createPaths(pointGroups.size());
        resetScanState();
        
        invalidate();
    }

    public void updatePoints(AgeCameraFaceBean ageCameraFaceBean) {
        if (pointGroups == null) {
            pointGroups = new ArrayList<>();
        } else {
            pointGroups.clear();
        }
        // Uses the bean's face contour with the same grouping as the FaceContour overload, so all
        // four overloads end with 13 groups.
        populatePointGroups(ageCameraFaceBean.getFaceContour());
        createPaths(pointGroups.size());
        resetScanState();
        invalidate();
    }


    public void updatePoints(FaceContour faceContour) {
        if (pointGroups == null) {
            pointGroups = new ArrayList<>();
        } else {
            pointGroups.clear();
        }
        populatePointGroups(faceContour);
        createPaths(pointGroups.size());
        resetScanState();
        invalidate();
    }

    /**
     * Replaces the list rather than clearing old paths, so no line from earlier points survives an
     * update.
     */
    public final void createPaths(int size) {
        paths = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Path path = new Path();
            paths.add(path);
        }
    }

    /**
     * Casting drops the fraction toward zero: (12.7, 30.2) becomes (12, 30) and -0.5 becomes 0.
     */
    public final Point toPoint(FacePoint points) {
        return new Point((int) points.x, (int) points.y);
    }

    /**
     * 刷新所有组合关键点
     */
    public final void populatePointGroups(CommonFaceBean commonFaceBean) {
        // Exactly 13 groups are added, in this fixed order, which is the order they appear on
        // screen; at 0.25 progress groups 0 to 3 are visible.
        pointGroups.add(buildBrowEyePoints(commonFaceBean));
        pointGroups.add(buildEyeJawPoints(commonFaceBean));
        pointGroups.add(buildMouthJawPoints(commonFaceBean));
        pointGroups.add(buildMouthTopPoints(commonFaceBean));
        pointGroups.add(buildRightEyeMouthPoints(commonFaceBean));
        pointGroups.add(buildMouthLeftEyePoints(commonFaceBean));
        pointGroups.add(buildRightBrowEyePoints(commonFaceBean));
        pointGroups.add(buildLeftEyeBrowPoints(commonFaceBean));
        pointGroups.add(buildEyeNosePoints(commonFaceBean));
        pointGroups.add(buildJawNosePoints(commonFaceBean));
        pointGroups.add(buildLeftEyeNosePoints(commonFaceBean));
        pointGroups.add(buildJawRightEyePoints(commonFaceBean));
        pointGroups.add(buildLeftEyeJawPoints(commonFaceBean));
    }

    /**
     * 刷新所有组合关键点
     */
    public final void populatePointGroups(FaceDetectBean faceDetectBean) {
        pointGroups.add(buildBrowEyePoints(faceDetectBean));
        pointGroups.add(buildEyeJawPoints(faceDetectBean));
        pointGroups.add(buildMouthJawPoints(faceDetectBean));
        pointGroups.add(buildMouthTopPoints(faceDetectBean));
        pointGroups.add(buildRightEyeMouthPoints(faceDetectBean));
        pointGroups.add(buildMouthLeftEyePoints(faceDetectBean));
        pointGroups.add(buildRightBrowEyePoints(faceDetectBean));
        pointGroups.add(buildLeftEyeBrowPoints(faceDetectBean));
        pointGroups.add(buildEyeNosePoints(faceDetectBean));
        pointGroups.add(buildJawNosePoints(faceDetectBean));
        pointGroups.add(buildLeftEyeNosePoints(faceDetectBean));
        pointGroups.add(buildJawRightEyePoints(faceDetectBean));
        pointGroups.add(buildLeftEyeJawPoints(faceDetectBean));
    }

    /**
     * Points from FaceContour are already Point objects and are added as returned, with no
     * conversion.
     */
    public final void populatePointGroups(FaceContour faceContour) {
        pointGroups.add(buildBrowEyePoints(faceContour));
        pointGroups.add(buildEyeJawPoints(faceContour));
        pointGroups.add(buildMouthJawPoints(faceContour));
        pointGroups.add(buildMouthTopPoints(faceContour));
        pointGroups.add(buildRightEyeMouthPoints(faceContour));
        pointGroups.add(buildMouthLeftEyePoints(faceContour));
        pointGroups.add(buildRightBrowEyePoints(faceContour));
        pointGroups.add(buildLeftEyeBrowPoints(faceContour));
        pointGroups.add(buildEyeNosePoints(faceContour));
        pointGroups.add(buildJawNosePoints(faceContour));
        pointGroups.add(buildLeftEyeNosePoints(faceContour));
        pointGroups.add(buildJawRightEyePoints(faceContour));
        pointGroups.add(buildLeftEyeJawPoints(faceContour));
    }

    /**
     * Landmarks are reused between groups so the polylines share endpoints and read as one mesh;
     * leftFaceContour index 5, for instance, also appears in the jaw-nose, mouth-jaw and eye-jaw
     * groups.
     */
    public final List<Point> buildLeftEyeJawPoints(FaceContour fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(fcon.leftEyeContour.get(4));
        pList.add(fcon.leftFaceContour.get(5));
        return pList;
    }

    /**
     * faceOval must hold at least 27 entries and leftEye at least 9 for these get calls to
     * succeed.
     */
    public final List<Point> buildLeftEyeJawPoints(CommonFaceBean fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(toPoint(fcon.leftEye.get(8)));
        pList.add(toPoint(fcon.faceOval.get(26)));
        return pList;
    }

    /**
     * getFaceProfile must hold at least 17 points, since index 16 is used by other groups.
     */
    public final List<Point> buildLeftEyeJawPoints(FaceDetectBean faceDetectBean) {
        List<Point> pList = new ArrayList<>();
        pList.add(faceDetectBean.getLeftEye().get(4));
        pList.add(faceDetectBean.getFaceProfile().get(4));
        return pList;
    }

    public final List<Point> buildJawRightEyePoints(FaceContour fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(fcon.rightFaceContour.get(5));
        pList.add(fcon.rightEyeContour.get(0));
        return pList;
    }

    public final List<Point> buildJawRightEyePoints(CommonFaceBean fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(toPoint(fcon.faceOval.get(10)));
        pList.add(toPoint(fcon.rightEye.get(0)));
        return pList;
    }

    /**
     * Profile index 16 pairs with profile index 4 in other groups, giving the two jaw corners of
     * the mesh.
     */
    public final List<Point> buildJawRightEyePoints(FaceDetectBean faceDetectBean) {
        List<Point> pList = new ArrayList<>();
        pList.add(faceDetectBean.getFaceProfile().get(16));
        pList.add(faceDetectBean.getRightEye().get(4));
        return pList;
    }

    /**
     * Three points make a V: left eye, down to the nose, and up to the right eye.
     */
    public final List<Point> buildLeftEyeNosePoints(CommonFaceBean fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(toPoint(fcon.leftEye.get(8)));
        pList.add(toPoint(fcon.noseBridge.get(1)));
        pList.add(toPoint(fcon.rightEye.get(0)));
        return pList;
    }

    public final List<Point> buildLeftEyeNosePoints(FaceContour fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(fcon.leftEyeContour.get(4));
        pList.add(fcon.noseTip);
        pList.add(fcon.rightEyeContour.get(0));
        return pList;
    }

    public final List<Point> buildLeftEyeNosePoints(FaceDetectBean faceDetectBean) {
        List<Point> pList = new ArrayList<>();
        pList.add(faceDetectBean.getLeftEye().get(4));
        pList.add(faceDetectBean.getNose().get(0));
        pList.add(faceDetectBean.getRightEye().get(4));
        return pList;
    }

    /**
     * Joins the two jaw points through the nose bridge, crossing the face from one side to the
     * other.
     */
    public final List<Point> buildJawNosePoints(CommonFaceBean fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(toPoint(fcon.faceOval.get(10)));
        pList.add(toPoint(fcon.noseBridge.get(1)));
        pList.add(toPoint(fcon.faceOval.get(26)));
        return pList;
    }

    public final List<Point> buildJawNosePoints(FaceContour fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(fcon.rightFaceContour.get(5));
        pList.add(fcon.noseTip);
        pList.add(fcon.leftFaceContour.get(5));
        return pList;
    }

    public final List<Point> buildJawNosePoints(FaceDetectBean faceDetectBean) {
        List<Point> pList = new ArrayList<>();
        pList.add(faceDetectBean.getFaceProfile().get(16));
        pList.add(faceDetectBean.getNose().get(0));
        pList.add(faceDetectBean.getFaceProfile().get(4));
        return pList;
    }

    /**
     * Both points come from leftEye index 8 and the first brow-bottom point, giving one short
     * segment above the eye.
     */
    public final List<Point> buildLeftEyeBrowPoints(CommonFaceBean fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(toPoint(fcon.leftEye.get(8)));
        pList.add(toPoint(fcon.leftEyeBrowBottom.get(0)));
        return pList;
    }

    public final List<Point> buildLeftEyeBrowPoints(FaceContour fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(fcon.leftEyeContour.get(4));
        pList.add(fcon.leftEyeContour.get(0));
        return pList;
    }

    public final List<Point> buildLeftEyeBrowPoints(FaceDetectBean faceDetectBean) {
        List<Point> pList = new ArrayList<>();
        pList.add(faceDetectBean.getLeftEye().get(4));
        pList.add(faceDetectBean.getLeftEyebrow().get(0));
        return pList;
    }

    public final List<Point> buildRightBrowEyePoints(CommonFaceBean fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(toPoint(fcon.rightEyeBrowBottom.get(0)));
        pList.add(toPoint(fcon.rightEye.get(0)));
        return pList;
    }

    /**
     * rightEyebrowContour must hold at least 5 points for index 4.
     */
    public final List<Point> buildRightBrowEyePoints(FaceContour fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(fcon.rightEyebrowContour.get(4));
        pList.add(fcon.rightEyeContour.get(0));
        return pList;
    }

    public final List<Point> buildRightBrowEyePoints(FaceDetectBean faceDetectBean) {
        List<Point> pList = new ArrayList<>();
        pList.add(faceDetectBean.getRightEyebrow().get(0));
        pList.add(faceDetectBean.getRightEye().get(4));
        return pList;
    }

    /**
     * upperLipTop index 0 and index 10 mark the two ends of the mouth across these groups, so
     * upperLipTop needs at least 11 entries.
     */
    public final List<Point> buildMouthLeftEyePoints(CommonFaceBean fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(toPoint(fcon.upperLipTop.get(0)));
        pList.add(toPoint(fcon.leftEye.get(8)));
        return pList;
    }

    public final List<Point> buildMouthLeftEyePoints(FaceContour fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(fcon.mouthLeft);
        pList.add(fcon.leftEyeContour.get(4));
        return pList;
    }

    public final List<Point> buildMouthLeftEyePoints(FaceDetectBean faceDetectBean) {
        List<Point> pList = new ArrayList<>();
        pList.add(faceDetectBean.getMouth().get(0));
        pList.add(faceDetectBean.getLeftEye().get(4));
        return pList;
    }

    public final List<Point> buildRightEyeMouthPoints(CommonFaceBean fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(toPoint(fcon.rightEye.get(0)));
        pList.add(toPoint(fcon.upperLipTop.get(10)));
        return pList;
    }

    public final List<Point> buildRightEyeMouthPoints(FaceContour fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(fcon.rightEyeContour.get(0));
        pList.add(fcon.mouthRight);
        return pList;
    }

    public final List<Point> buildRightEyeMouthPoints(FaceDetectBean faceDetectBean) {
        List<Point> pList = new ArrayList<>();
        pList.add(faceDetectBean.getRightEye().get(4));
        pList.add(faceDetectBean.getMouth().get(6));
        return pList;
    }

    /**
     * Goes from one mouth corner through an inner upper-lip point to the other corner, an open
     * triangle.
     */
    public final List<Point> buildMouthTopPoints(CommonFaceBean fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(toPoint(fcon.upperLipTop.get(0)));
        pList.add(toPoint(fcon.upperLipBottom.get(4)));
        pList.add(toPoint(fcon.upperLipTop.get(10)));
        return pList;
    }

    public final List<Point> buildMouthTopPoints(FaceContour fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(fcon.mouthLeft);
        pList.add(fcon.mouthUpLipTop);
        pList.add(fcon.mouthRight);
        return pList;
    }

    /**
     * getMouth must hold at least 10 points, since index 9 is used here.
     */
    public final List<Point> buildMouthTopPoints(FaceDetectBean faceDetectBean) {
        List<Point> pList = new ArrayList<>();
        pList.add(faceDetectBean.getMouth().get(0));
        pList.add(faceDetectBean.getMouth().get(9));
        pList.add(faceDetectBean.getMouth().get(6));
        return pList;
    }

    /**
     * Five points form the widest group: jaw, mouth corner, lower lip, other mouth corner, other
     * jaw.
     */
    public final List<Point> buildMouthJawPoints(CommonFaceBean fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(toPoint(fcon.faceOval.get(26)));
        pList.add(toPoint(fcon.upperLipTop.get(0)));
        pList.add(toPoint(fcon.lowLipBottom.get(4)));
        pList.add(toPoint(fcon.upperLipTop.get(10)));
        pList.add(toPoint(fcon.faceOval.get(10)));
        return pList;
    }

    public final List<Point> buildMouthJawPoints(FaceContour fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(fcon.leftFaceContour.get(5));
        pList.add(fcon.mouthLeft);
        pList.add(fcon.mouthLowLipBottom);
        pList.add(fcon.mouthRight);
        pList.add(fcon.rightFaceContour.get(5));
        return pList;
    }

    public final List<Point> buildMouthJawPoints(FaceDetectBean faceDetectBean) {
        List<Point> pList = new ArrayList<>();
        pList.add(faceDetectBean.getFaceProfile().get(4));
        pList.add(faceDetectBean.getMouth().get(0));
        pList.add(faceDetectBean.getMouth().get(3));
        pList.add(faceDetectBean.getMouth().get(6));
        pList.add(faceDetectBean.getFaceProfile().get(16));
        return pList;
    }

    /**
     * Unlike the other CommonFaceBean groups, this one uses leftEye index 0 and rightEye index 8,
     * the outer ends of the eyes.
     */
    public final List<Point> buildEyeJawPoints(CommonFaceBean fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(toPoint(fcon.leftEye.get(0)));
        pList.add(toPoint(fcon.faceOval.get(26)));
        pList.add(toPoint(fcon.faceOval.get(10)));
        pList.add(toPoint(fcon.rightEye.get(8)));
        return pList;
    }

    public final List<Point> buildEyeJawPoints(FaceContour fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(fcon.leftEyeContour.get(0));
        pList.add(fcon.leftFaceContour.get(5));
        pList.add(fcon.rightFaceContour.get(5));
        pList.add(fcon.rightEyeContour.get(4));
        return pList;
    }

    public final List<Point> buildEyeJawPoints(FaceDetectBean faceDetectBean) {
        List<Point> pList = new ArrayList<>();
        pList.add(faceDetectBean.getLeftEye().get(0));
        pList.add(faceDetectBean.getFaceProfile().get(4));
        pList.add(faceDetectBean.getFaceProfile().get(16));
        pList.add(faceDetectBean.getRightEye().get(0));
        return pList;
    }

    /**
     * Runs across both eyes through the top of the nose bridge, five points in one line.
     */
    public final List<Point> buildEyeNosePoints(CommonFaceBean fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(toPoint(fcon.rightEye.get(8)));
        pList.add(toPoint(fcon.rightEye.get(0)));
        pList.add(toPoint(fcon.noseBridge.get(0)));
        pList.add(toPoint(fcon.leftEye.get(8)));
        pList.add(toPoint(fcon.leftEye.get(0)));
        return pList;
    }

    public final List<Point> buildEyeNosePoints(FaceContour fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(fcon.rightEyeContour.get(4));
        pList.add(fcon.rightEyeContour.get(0));
        pList.add(fcon.noseBridgeContour.get(0));
        pList.add(fcon.leftEyeContour.get(4));
        pList.add(fcon.leftEyeContour.get(0));
        return pList;
    }

    /**
     * getNose must hold at least 2 points; index 1 is used here and index 0 in the other nose
     * groups.
     */
    public final List<Point> buildEyeNosePoints(FaceDetectBean faceDetectBean) {
        List<Point> pList = new ArrayList<>();
        pList.add(faceDetectBean.getRightEye().get(0));
        pList.add(faceDetectBean.getRightEye().get(4));
        pList.add(faceDetectBean.getNose().get(1));
        pList.add(faceDetectBean.getLeftEye().get(4));
        pList.add(faceDetectBean.getLeftEye().get(0));
        return pList;
    }

    public final List<Point> buildBrowEyePoints(CommonFaceBean fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(toPoint(fcon.leftEye.get(0)));
        pList.add(toPoint(fcon.leftEyeBrowBottom.get(0)));
        pList.add(toPoint(fcon.rightEyeBrowBottom.get(0)));
        pList.add(toPoint(fcon.rightEye.get(8)));
        return pList;
    }

    public final List<Point> buildBrowEyePoints(FaceContour fcon) {
        List<Point> pList = new ArrayList<>();
        pList.add(fcon.leftEyeContour.get(0));
        pList.add(fcon.leftEyebrowContour.get(0));
        pList.add(fcon.rightEyebrowContour.get(4));
        pList.add(fcon.rightEyeContour.get(4));
        return pList;
    }

    /**
     * Draws a four-point bridge from the left eye up over both brows and down to the right eye.
     */
    public final List<Point> buildBrowEyePoints(FaceDetectBean faceDetectBean) {
        List<Point> pList = new ArrayList<>();
        pList.add(faceDetectBean.getLeftEye().get(0));
        pList.add(faceDetectBean.getLeftEyebrow().get(0));
        pList.add(faceDetectBean.getRightEyebrow().get(0));
        pList.add(faceDetectBean.getRightEye().get(0));
        return pList;
    }


    /**
     * Zero turns scaling off in drawFaceKeyPoints; the new value is used on the next frame.
     */
    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    /**
     * Applied to every point's y on each frame, but lines already built keep the old offset until
     * updatePoints runs again.
     */
    public void setmYOffsetDis(int mYOffsetDis) {
        this.yOffset = mYOffsetDis;
    }
}
