/*
 * A touch-driven image view that keeps one transform matrix for its image. Finger drags, pinches
 * and two-finger twists update that matrix. When the fingers lift, it can optionally snap the
 * rotation, clamp the scale and pull the image back into the view, either at once or through an
 * animator that blends the old and new matrix values. Face rectangles can ride along: a second
 * matrix collects the same increments, and on each apply the rectangles are remapped, the listener
 * is told and that matrix is reset. Layout refits the image unless one of two one-shot flags asks
 * to skip it.
 */
package com.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.landelor.camera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom ImageView for scaling,rotating,translating Images.
 */

public class TransformableImageView extends AppCompatImageView {

    /**
     * Each flag suppresses exactly one fitImage call in onLayout and is cleared when it does so.
     */
    public boolean layoutNotInit, backToStackTop;
    public int animDuration = 300;
    public float maxScaleFactor = 2;
    /**
     * A fixedScale of -1 means unset; any other value replaces both fit scales after fitImage.
     * fitScaleRotated is the minimum scale used when the image is turned roughly sideways.
     */
    public float fixedScale = -1, fitScaleRotated = 1;

    public float fitScale = 1;
    public Matrix transformMatrix = new Matrix();
    public RectF imageRect = new RectF();


    public OperationListener opListener;


    public boolean scaleToFit = false;
    public boolean snapRotation = false;
    public boolean keepInBounds = false;
    public boolean animateChanges = false;
    public boolean canTouch = true;
    public boolean canRotateByFinger = true;

    /*Transform Center*/
    public int scaleCenterMode = 0;
    /**
     * The same PointF instance is returned by getScaleCenter on every call, so callers must not
     * keep it across calls.
     */
    public PointF scaleCenter = new PointF();


    public PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /*Scale*/
    public PointF prevFinger0 = new PointF(), prevFinger1 = new PointF(), currentFinger0 = new PointF(), currentFinger1 = new PointF();
    /**
     * Product of all scale factors applied since fitImage, which starts it at fitScale.
     * ensureMinScale compares it against the limits without reading the matrix.
     */
    public float currentScale = 1;
    public boolean isScaling = false;

    /*Translate*/
    public PointF lastTouch = new PointF();
    public PointF midPoint = new PointF();
    public boolean isDragging = false;

    /*Rotate*/
    public PointF startVector = new PointF();
    public PointF currentVector = new PointF();
    public boolean isRotating = false;


    public TransformableImageView(Context context) {
        this(context, null);
    }

    public MatrixAnimator matrixAnimator = new MatrixAnimator();

    /*
     * Transforms for the detected face rects
     */
    public Matrix faceMatrix;
    /**
     * Either faceRect or faceRectList is in use, never both: each setter clears the other.
     */
    public RectF faceRect;
    public List<RectF> faceRectList;
    /**
     * Scratch vector reused by getCurrentRotateDegree, so that method allocates nothing.
     */
    public float[] rotationVector = {1, 0};
    /**
     * Set whenever faceMatrix gains an increment. applyFaceMatrix only remaps the rectangles while
     * it is set, then clears it.
     */
    public boolean matrixDirty;
    public boolean useFaceMatrix;
    public TransformListener transformListener;

    public void setOpListener(OperationListener opListener) {
        this.opListener = opListener;
    }

    public void setmMaxScaleFactor(float maxScaleFactor) {
        this.maxScaleFactor = maxScaleFactor;
    }

    /**
     * Interface definition for a callback to be invoked after a touch transform has been applied.
     */
    public interface OperationListener {
        void onOperationEnd();
    }

    public void setLayoutNotInit(boolean layoutNotInit) {
        this.layoutNotInit = layoutNotInit;
    }

    public void setCanRotateByFinger(boolean canRotateByFinger) {
        this.canRotateByFinger = canRotateByFinger;
    }

    public void setFaceRect(Rect rect) {
        faceRect = new RectF(rect);
        faceRectList = null;
        // A fresh identity matrix, so only transforms made after this call move the new rectangle.
        faceMatrix = new Matrix();
        useFaceMatrix = true;
    }

    public void setFaceRectList(List<Rect> rectList) {
        faceRect = null;
        faceRectList = new ArrayList<>();
        for (Rect r : rectList) {
            // Each Rect is copied into a RectF so that later in-place remapping leaves the
            // caller's list untouched.
            faceRectList.add(new RectF(r));
        }

        faceMatrix = new Matrix();
        useFaceMatrix = true;
    }


    /**
     * Creates a new instance of {@link TransformableImageView}.
     *
     * @param context The context to create this view with.
     * @param attrs   The attribute set to create the view from.
     */
    public TransformableImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Creates a new instance of {@link TransformableImageView}.
     *
     * @param context      The context to create this view with.
     * @param attrs        The attribute set to create this view from.
     * @param defStyleAttr Additional styling to apply to the view.
     */
    public TransformableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before initView, because initView copies animDuration into the
        // animator.
        readAttributes(attrs);
        initView();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draw with anti-aliasing and bitmap filtering.
        canvas.setDrawFilter(drawFilter);
        // The draw filter has to be set before super draws the bitmap through the image matrix, or
        // scaled and rotated images render without smoothing.
        super.onDraw(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running snap animation so it does not keep updating a detached view.
        matrixAnimator.cancel();
    }


    /**
     * Gets the angle of a rotation around the z-axis represented by the two vectors
     *
     * @param first  The first vector
     * @param second The second vector
     * @return The angle between the two vectors in degrees
     */
    public final float angleBetween(PointF first, PointF second) {
        // Because each angle comes from atan2 in (-180, 180], the difference can reach about ±360.
        // For example, 170° to -170° gives -340, which turns the image the same visually as +20°.
        double firstAngle = Math.atan2(first.y, first.x);
        double secondAngle = Math.atan2(second.y, second.x);
        return (float) Math.toDegrees(secondAngle - firstAngle);
    }



    public final void snapRotation() {
        // Example: a rotation of -100 has abs 100, so the target is 90, negated to -90. postRotate
        // then turns by -90 - (-100) = 10 degrees.
        float currentRotation = getCurrentRotateDegree();
        float absRotation = Math.abs(currentRotation);
        float target = 0;

        if (absRotation > 45 && absRotation <= 135) {
            target = 90;
        } else if (absRotation > 135 && absRotation <= 225) {
            target = 180;
        } else if (absRotation > 225 && absRotation <= 315) {
            target = 270;
        }

        // The target takes the sign of the current angle, so snapping always moves to the nearest
        // right angle on the same side.
        if (currentRotation < 0) target *= -1;

        transformMatrix.postRotate(target - currentRotation, imageRect.centerX(), imageRect.centerY());
        if (faceMatrix != null && useFaceMatrix) {
            faceMatrix.postRotate(target - currentRotation, imageRect.centerX(), imageRect.centerY());
            matrixDirty = true;
        }
    }

    /**
     * Returns 1 when the image is turned roughly sideways (45 to 135 degrees either way), else 0.
     * ensureMinScale uses this to pick fitScale or fitScaleRotated.
     */
    public final int getRotationQuadrant() {
        float currentRotation = Math.abs(getCurrentRotateDegree());

        if (currentRotation > 45 && currentRotation <= 135) {
            return 1;
        } else {
            return 0;
        }
    }

    private float getCurrentRotateDegree() {
        // The unit x vector is reset each time because mapVectors overwrites the array in place.
        rotationVector[0] = 1;
        rotationVector[1] = 0;
        // mapVectors ignores translation, so only rotation and scale affect the mapped direction.
        // With a uniform scale, atan2 gives the rotation alone.
        transformMatrix.mapVectors(rotationVector);
        return (float) Math.toDegrees(Math.atan2(rotationVector[1], rotationVector[0]));
    }

    private PointF getScaleCenter() {
        // Mode 0 scales about the image centre and mode 1 about the last touch midpoint. Any other
        // mode leaves the previous centre in place.
        switch (scaleCenterMode) {
            case 0:
                scaleCenter.set(imageRect.centerX(), imageRect.centerY());
                break;
            case 1:
                scaleCenter.set(lastTouch.x, lastTouch.y);
                break;
        }
        return scaleCenter;
    }

    /**
     * lastTouch must hold the previous midpoint, which ACTION_DOWN/POINTER_DOWN set. It is
     * advanced here so each move applies only its own delta.
     */
    public void translateByTouch(PointF newTouch) {
        float dx = newTouch.x - lastTouch.x;
        float dy = newTouch.y - lastTouch.y;
        transformMatrix.postTranslate(dx, dy);
        if (faceMatrix != null && useFaceMatrix) {
            faceMatrix.postTranslate(dx, dy);
        }

        lastTouch.set(newTouch);
    }

    /**
     * Averages every pointer currently down, including one that is being lifted in a POINTER_UP
     * event.
     */
    public final PointF midPoint(MotionEvent event) {
        midPoint.set(0, 0);

        for (int i = 0, c = event.getPointerCount(); i < c; i++) {
            midPoint.x += event.getX(i);
            midPoint.y += event.getY(i);
        }

        midPoint.x /= event.getPointerCount();
        midPoint.y /= event.getPointerCount();

        return midPoint;
    }

    public final float distance(PointF p1, PointF p2) {
        float dx = p2.x - p1.x;
        float dy = p2.y - p1.y;

        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The scale is the ratio of the current finger spacing to the previous one. For example, 200
     * px growing to 300 px gives 1.5 for this step.
     */
    public final void scaleByTouch(MotionEvent event) {
        PointF scaleCenter = getScaleCenter();

        currentFinger0.set(event.getX(0), event.getY(0));
        currentFinger1.set(event.getX(1), event.getY(1));
        float scale = distance(currentFinger0, currentFinger1) / distance(prevFinger0, prevFinger1);
        currentScale *= scale;
        transformMatrix.postScale(scale, scale, scaleCenter.x, scaleCenter.y);
        if (faceMatrix != null && useFaceMatrix) {
            faceMatrix.postScale(scale, scale, scaleCenter.x, scaleCenter.y);
        }


        // The previous fingers are advanced so the next move scales relative to this one, not to
        // the gesture start.
        prevFinger0.set(currentFinger0);
        prevFinger1.set(currentFinger1);
    }


    /**
     * Rotation is about the image centre, not between the fingers. The angle comes from the change
     * in direction of the finger0-to-finger1 vector since the last event.
     */
    public final void rotateByTouch(MotionEvent event) {
        if (!canRotateByFinger) return;
        currentVector.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        float rotateDegrees = angleBetween(startVector, currentVector);
        transformMatrix.postRotate(rotateDegrees, imageRect.centerX(), imageRect.centerY());
        if (faceMatrix != null && useFaceMatrix) {
            faceMatrix.postRotate(rotateDegrees, imageRect.centerX(), imageRect.centerY());
        }


        startVector.set(currentVector);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the event go to parent views while touch is disabled.
        if (!canTouch) return false;
        PointF touchPoint = midPoint(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Resetting lastTouch on every pointer change stops the midpoint jump from
                // becoming a sudden translation.
                lastTouch.set(touchPoint);
                matrixAnimator.cancel();
                isScaling = false;
                isDragging = false;
                isRotating = false;

                // With exactly two pointers the gesture scales and rotates, and with one it drags.
                // With three or more no flag is set and moves change nothing.
                if (event.getPointerCount() == 2) {
                    isScaling = true;
                    prevFinger0.set(event.getX(0), event.getY(0));
                    prevFinger1.set(event.getX(1), event.getY(1));

                    isRotating = true;
                    startVector.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                } else if (event.getPointerCount() == 1) {
                    isDragging = true;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // The face rects are only remapped from the accumulated face matrix when a move,
                // or a snap, scale or bounds correction, has happened since the last apply.
                if(useFaceMatrix){
                    matrixDirty = true;
                }
                if (isDragging) {
                    translateByTouch(touchPoint);
                }
                if (isScaling) {
                    scaleByTouch(event);
                }
                if (isRotating) {
                    rotateByTouch(event);

                }
                getImageMatrix().equals(transformMatrix);
                if (isDragging || isScaling || isRotating) {
                    // applyMatrix maps the face rectangles first (matrixDirty was just set), then
                    // pushes the matrix to the view. The operation listener is called after every
                    // move that changed something.
                    applyMatrix();
                    notifyOperationEnd();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scaleToFit || snapRotation || keepInBounds) {
                    // The matrix is captured before the corrections so an animation can run from
                    // the gesture's final state.
                    transformMatrix.getValues(startMatrixValues);

                    if (snapRotation) {
                        // The order matters: snapping first decides which quadrant ensureMinScale
                        // checks, and bounds are fixed last on the already-scaled image.
                        snapRotation();
                    }

                    if (scaleToFit) {
                        ensureMinScale();
                    }

                    if (keepInBounds) {
                        keepInBounds();
                    }

                    transformMatrix.getValues(endMatrixValues);

                    if (animateChanges) {
                        matrixAnimator.setEndpoints(startMatrixValues,endMatrixValues);
                        // Cancel before start restarts the animation from zero with the new
                        // endpoints.
                        matrixAnimator.cancel();
                        matrixAnimator.start();
                    } else {
                        applyMatrix();
                    }
                }

                // falls through: the gesture ends like a lifted pointer
            case MotionEvent.ACTION_POINTER_UP:
                // Every gesture flag is cleared on any pointer lift. Continuing with the remaining
                // fingers needs a new DOWN or POINTER_DOWN.
                isScaling = false;
                isDragging = false;
                isRotating = false;
                if(useFaceMatrix){
                    if(transformListener!=null){
                        transformListener.onMatrixChanged();
                    }
                }
                break;

        }

        // Always returning true keeps this view receiving the rest of the gesture.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Applies the current {@link TransformableImageView#transformMatrix} to this view.
     */
    public void applyMatrix() {
        // imageRect is refreshed before anything else because later rotations and snaps pivot
        // around its centre.
        updateImageRect();
        applyFaceMatrix();
        setImageMatrix(transformMatrix);
    }

    public final void applyFaceMatrix() {
        if (matrixDirty) {
            matrixDirty = false;
            if (faceRect != null) {
                // The rectangles are mapped in place by the increments collected since the last
                // apply. The matrix is then reset so the same movement is never applied twice.
                faceMatrix.mapRect(faceRect, faceRect);
                if (transformListener != null)
                    transformListener.onFaceRectChanged(faceRect.left, faceRect.top, faceRect.right, faceRect.bottom);
            }
            if (faceRectList != null) {
                for (RectF r : faceRectList) {
                    faceMatrix.mapRect(r, r);
                }
                if (transformListener != null)
                    transformListener.onFaceRectListChanged(faceRectList);
            }
            faceMatrix.reset();
        }
    }

    /**
     * Ensures that the current view transformations have a valid minimum and maximum scale factor, adjusting the transformation if they do not.
     */
    public final void ensureMinScale() {
        PointF center = getScaleCenter();
        int rotationQuadrant = getRotationQuadrant();
        float scale = 1;
        // Example: a fitScale of 0.5 and a currentScale of 0.25 give scale 2, restoring 0.5. Only
        // one limit is corrected per call, and the lower limit wins when both apply.
        if (rotationQuadrant == 0 && currentScale < fitScale) {
            scale = fitScale / currentScale;
            transformMatrix.postScale(scale, scale, center.x, center.y);
            currentScale *= scale;
        } else if (rotationQuadrant == 1 && currentScale < fitScaleRotated) {
            scale = fitScaleRotated / currentScale;
            transformMatrix.postScale(scale, scale, center.x, center.y);
            currentScale *= scale;
        } else if (currentScale > maxScaleFactor) {
            scale = maxScaleFactor / currentScale;
            transformMatrix.postScale(scale, scale, center.x, center.y);
            currentScale *= scale;
        }
        // When no limit was crossed the scale is 1, so the face matrix is unchanged but is still
        // marked dirty.
        if (faceMatrix != null && useFaceMatrix) {
            faceMatrix.postScale(scale, scale, center.x, center.y);
            matrixDirty = true;
        }
    }

    /**
     * The image's screen bounds are refreshed first because translation depends on where the
     * corrected image now lies.
     */
    public final void keepInBounds() {
        updateImageRect();

        float right = 0;
        float bottom = 0;

        // An image wider than the view is pushed so no gap shows at either edge. For example, with
        // width 1000 and image left at 50, it shifts by -50. A narrower image is centred: width
        // 1000 and image centre 400 give +100. getWidth()/2 is integer division.
        if (imageRect.width() > getWidth()) {
            if (imageRect.left > 0) {
                right = -imageRect.left;
            } else if (imageRect.right < getWidth()) {
                right = getWidth() - imageRect.right;
            }
        } else {
            right = getWidth() / 2 - imageRect.centerX();
        }

        if (imageRect.height() > getHeight()) {
            if (imageRect.top > 0) {
                bottom = -imageRect.top;
            } else if (imageRect.bottom < getHeight()) {
                bottom = getHeight() - imageRect.bottom;
            }
        } else {
            bottom = getHeight() / 2 - imageRect.centerY();
        }

        transformMatrix.postTranslate(right, bottom);
        if (faceMatrix != null && useFaceMatrix) {
            faceMatrix.postTranslate(right, bottom);
            matrixDirty = true;
        }
    }

    /**
     * Perform a rotation on the view.
     *
     * @param degrees How far to rotate the view
     */
    public void rotateBy(float degrees) {
        // The pivot is the imageRect centre from the last applyMatrix or updateImageRect.
        transformMatrix.postRotate(degrees, imageRect.centerX(), imageRect.centerY());
        applyMatrix();
    }

    /**
     * Rotates the view; with {@code animate} set, the face rects are rotated too and the transform listener is notified.
     */
    public void rotateBy(float degrees, boolean animate) {
        if (!animate) {
            rotateBy(degrees);
            return;
        }

        // With animate set, the face matrix is reset to hold only this rotation, discarding any
        // pending face increments. The transform listener is then told of the change.
        transformMatrix.postRotate(degrees, imageRect.centerX(), imageRect.centerY());
        matrixDirty =true;
        if (faceMatrix == null)
            faceMatrix = new Matrix();
        faceMatrix.reset();
        faceMatrix.postRotate(degrees, imageRect.centerX(), imageRect.centerY());
        applyMatrix();
        if(transformListener!=null){
            transformListener.onMatrixChanged();
        }
    }



    /**
     * Returns the live matrix, not a copy; changes made through it only show after applyMatrix.
     */
    public Matrix getTransformableMatrix() {
        return transformMatrix;
    }

    public final void updateImageRect() {
        // Without a drawable, imageRect keeps its previous value.
        if (getDrawable() != null) {
            imageRect.set(getDrawable().getBounds());
            // Maps the drawable's intrinsic bounds through the matrix, giving the image's
            // axis-aligned box in view coordinates.
            transformMatrix.mapRect(imageRect, imageRect);
        }
    }


    /**
     * Resets the imageRect and transform matrix and fit the image within the bounds of this view.
     */
    public final void fitImage() {
        transformMatrix.reset();
        updateImageRect();

        // Example: a 1000x500 view with a 2000x1000 image gives fitScale min(0.5, 0.5) = 0.5. The
        // rotated fit swaps the view sides: min(500/2000, 1000/1000) = 0.25.
        fitScale = Math.min(getWidth() / imageRect.width(), getHeight() / imageRect.height());
        fitScaleRotated = Math.min(getHeight() / imageRect.width(), getWidth() / imageRect.height());

        currentScale = 1 * fitScale;


        transformMatrix.postScale(currentScale, currentScale, imageRect.centerX(), imageRect.centerY());
        /*Recompute the image bounds after scaling.*/
        updateImageRect();

        // After scaling about its own centre, the image is moved so that centre meets the view
        // centre.
        transformMatrix.postTranslate((getRight() - getLeft()) / 2 - imageRect.centerX(),
                (getBottom() - getTop()) / 2 - imageRect.centerY());
        applyMatrix();

        // A fixed scale overrides both minimum limits only after the initial fit, so the first
        // display still fits the view.
        if (fixedScale != -1) {
            fitScale = fixedScale;
            fitScaleRotated = fixedScale;
        }
    }

    /**
     * Initializes the view.
     **/
    public final void initView() {
        // MATRIX scale type is required; otherwise ImageView ignores setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        matrixAnimator.setDuration(animDuration);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (backToStackTop) {
            backToStackTop = false;
            return;
        }
        if (layoutNotInit) {
            layoutNotInit = false;
            return;
        }
        // Every other layout pass resets all user transforms by refitting the image.
        fitImage();
    }


    /**
     * Read the attributes set to this view.
     *
     * @param attrs The attributes in this view's tag.
     */
    public final void readAttributes(AttributeSet attrs) {
        // Views created from code keep the field defaults. Note that animateChanges defaults to
        // false here but to true when read from XML.
        if (attrs == null) return;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TransformableImageView);
        maxScaleFactor = a.getFloat(0, 2);
        fixedScale = a.getFloat(1, -1);
        animDuration = a.getInteger(6, 300);
        scaleToFit = a.getBoolean(4, false);
        snapRotation = a.getBoolean(3, false);
        keepInBounds = a.getBoolean(5, false);
        animateChanges = a.getBoolean(2, true);
        scaleCenterMode = a.getInt(7, 0);

        a.recycle();
    }

    public float[] startMatrixValues = new float[9];
    /**
     * The animator keeps references to these arrays, not copies, so they are overwritten by the
     * next gesture end.
     */
    public float[] endMatrixValues = new float[9];

    public final void notifyOperationEnd() {
        if(opListener != null){
            opListener.onOperationEnd();
        }
    }


        public interface TransformListener {

        public void onMatrixChanged();

        public void onFaceRectChanged(float left, float top, float right, float bottom);

        public void onFaceRectListChanged(List<RectF> rectList);

    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setBackToStackTop(boolean backToStackTop) {
        this.backToStackTop = backToStackTop;
    }

    /**
     * Animates a fraction from 0 to 1 and interpolates each of the nine matrix values linearly
     * between the two endpoint arrays.
     */
    public class MatrixAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        public float currentValues[] = new float[9];
        public float startValues[];
        public float endValues[];

        public MatrixAnimator() {
            super();
            setFloatValues(0, 1);
            addUpdateListener(this);
        }

        public void setEndpoints(float[] startValues, float[] endValues) {
            this.startValues = startValues;
            this.endValues = endValues;

               // removeAllListeners drops the previous end listener so only one final snap runs.
               // The update listener added in the constructor is kept.
               removeAllListeners();
               addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                        // On end, the exact end values are set so the matrix does not rest on the
                        // last interpolated frame.
                        transformMatrix.setValues(endValues);
                        applyMatrix();
                    }
            });
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (startValues != null && endValues != null && currentValues != null) {
                for (int i = 0; i < 9; i++) {
                    // The animated fraction runs from 0 to 1. For example, at 0.5 a translation
                    // going from 100 to 300 is set to 200.
                    float value = (Float) animation.getAnimatedValue();
                    currentValues[i] = startValues[i] + ((endValues[i] - startValues[i]) * value);
                }
                transformMatrix.setValues(currentValues);
                applyMatrix();
            }
        }
    }
}
