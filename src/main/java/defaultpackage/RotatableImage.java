/*
 * Holds one animated image placed as a box that can be moved, zoomed, rotated and stretched from
 * its edges, and keeps that box's touch handles in step with it. The box is stored unrotated in
 * bounds, with a separate rotation in degrees applied about its center, and every method that
 * writes bounds ends by rebuilding or offsetting the six handle squares around its corners and
 * edge midpoints. Gesture methods (translate, zoom, scaleAndRotateTo and the four drag methods)
 * and layout methods (layoutInside, setPosition) all write bounds, but only some of them also
 * refresh savedBounds, which getClipBounds exposes. The image file is opened by two loaders: the
 * first plays and supplies the shown bitmap, the second serves frames by index through getFrame.
 * onDestroy recycles both loaders and drops the refresh listener.
 */
package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.camera.allentertain.R;

public class RotatableImage implements Transformable, AnimationPlayer.FrameCallback {

    /**
     * These static fields read resources when the class is first loaded, so AppContextHolder must
     * already hold a context by then; minSize is the smallest width that zoom and the drag methods
     * accept.
     */
    public static final int minSize = AppContextHolder.getContext().getResources().getDimensionPixelSize
            (R.dimen.scale_smallest_size);
    /**
     * Upper width limit, checked only by zoom; the drag methods test the lower limit alone.
     */
    public static final float maxSize = BitmapDecoder.maxSize;
    /**
     * Half the side of each handle square: updateHandles extends every handle by this much on each
     * side of its anchor point.
     */
    public static final int buttonSize = AppContextHolder.getContext().getResources().getDimensionPixelSize(R
            .dimen.image_edit_operation_button_size);
    public static final int handleOffset = buttonSize;
    public static final int minWidth = minSize;
    /**
     * One matrix is reused by getRotationMatrix, so each call overwrites what an earlier caller
     * received.
     */
    public Matrix rotationMatrix;
    /**
     * Playing loader; its current frame becomes bitmap, and this object is registered on it as a
     * frame callback.
     */
    public AnimatedImage animation;
    /**
     * Second loader on the same file, read only by getFrame and recycled in onDestroy.
     */
    public AnimatedImage backupAnimation;
    public Bitmap bitmap;
    /**
     * Degrees, as passed to Matrix.postRotate; addRotation accumulates it without wrapping into 0
     * to 360.
     */
    public float rotation;
    /**
     * Unrotated box in parent coordinates. The drag methods and zoom replace it with a new RectF
     * object instead of editing it, so a reference held from before goes stale.
     */
    public RectF bounds;
    /**
     * Refreshed by the constructor, by zoom when it accepts a size, by translate and by the first
     * layoutInside call with zoomRatio 1, but not by the drag methods or setPosition.
     */
    public RectF savedBounds = new RectF();
    public RectF bottomRightHandle;
    public RectF topLeftHandle;
    public RectF leftHandle;
    public RectF topHandle;
    public RectF rightHandle;
    public RectF bottomHandle;
    public float scaleX;
    public float scaleY;
    /**
     * Instance initializers run before the constructor body, so limitSize already sees these
     * limits; both start at half of BitmapDecoder.maxSize.
     */
    public int maxWidth = BitmapDecoder.maxSize / 2;
    public int maxHeight = BitmapDecoder.maxSize / 2;
    /**
     * Display size after limitSize has scaled the frame size down, not the size of the bitmap
     * itself.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    public OnRefreshListener refreshListener;
    /**
     * Null until the first layoutInside call, which uses that null to choose between first
     * placement and relayout.
     */
    public RectF baseBounds;
    /**
     * Must be set before the first layoutInside call, which reads handleSize and both ratios from
     * it.
     */
    public ScaleConfig scaleConfig;

    public RotatableImage(String filePath, RectF initBounds, float initRotation) {
        rotation = initRotation;
        rotationMatrix = new Matrix();
        bounds = new RectF();
        bottomRightHandle = new RectF();
        topLeftHandle = new RectF();
        leftHandle = new RectF();
        topHandle = new RectF();
        rightHandle = new RectF();
        bottomHandle = new RectF();
        scaleX = 1.0f;
        scaleY = 1.0f;
        bounds.set(initBounds);
        // Handles are built from the initial bounds before savedBounds takes its copy, so all
        // three agree from the start.
        updateHandles();
        savedBounds.set(bounds);

        // Both loaders decode the same path; playback state in the first does not affect frames
        // read by index from the second.
        animation = new FrameLoader(filePath);
        backupAnimation = new FrameLoader(filePath);
        // The first frame serves as bitmap right away, and the width and height come from the
        // loader, not from that bitmap.
        bitmap = animation.getCurrentFrame();
        bitmapWidth = animation.getWidth();
        bitmapHeight = animation.getHeight();

        // Only bitmapWidth and bitmapHeight are scaled here; bitmap and bounds keep their sizes.
        limitSize();

        // Playback starts before this object is registered as a listener.
        animation.start();
        animation.addListener(this);
    }

    @Override
    public RectF getLeftHandle() {
        // Each handle getter returns a copy, so callers can change the result without moving the
        // stored handle.
        return new RectF(leftHandle);
    }

    public int getDuration() {
        // Gives 1 rather than 0 when there is no loader.
        return animation != null ? animation.getDuration() : 1;
    }

    /**
     * Keeps the aspect ratio while capping one side. With a limit of 1000, a 2000x1500 frame
     * becomes 1000x750; an 800x2000 frame skips the first test and becomes 400x1000.
     */
    public final void limitSize() {
        if (bitmapWidth > maxWidth) {
            bitmapHeight = (int) (bitmapHeight * maxWidth * 1.0f / bitmapWidth);
            bitmapWidth = maxWidth;
        } else if (bitmapHeight > maxWidth) {
            bitmapWidth = (int) (bitmapWidth * maxHeight * 1.0f / bitmapHeight);
            bitmapHeight = maxHeight;
        }
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Stretches the box along its own rotated direction. The four corners of the unrotated bounds
     * are rotated about the center into screen space, two corners are shifted by a vector of
     * length delta along one rotated edge, and the result is turned back and boxed again to give
     * the new bounds. The change is kept only if the new width is at least minSize.
     */
    @Override
    public void dragTopEdge(float delta) {
        // moves the right-hand corners by delta along the rotated top edge

        float[] topLeftPoints = new float[2];
        // Corner arrays are (x, y) pairs in the same unrotated space as bounds.
        topLeftPoints[0] = bounds.left;
        topLeftPoints[1] = bounds.top;

        float[] topRightPoints = new float[2];
        topRightPoints[0] = bounds.right;
        topRightPoints[1] = bounds.top;

        float[] bottomLeftPoints = new float[2];
        bottomLeftPoints[0] = bounds.left;
        bottomLeftPoints[1] = bounds.bottom;

        float[] bottomRightPoints = new float[2];
        bottomRightPoints[0] = bounds.right;
        bottomRightPoints[1] = bounds.bottom;

        float[] rotatedTopLeftPoints = new float[2];
        float[] rotatedTopRightPoints = new float[2];
        float[] rotatedBottomLeftPoints = new float[2];
        float[] rotatedBottomRightPoints = new float[2];

        Matrix matrix = new Matrix();
        // Rotating about the current center by +rotation gives the corners where they appear on
        // screen.
        matrix.postRotate(getRotation(), bounds.centerX(), bounds.centerY());
        matrix.mapPoints(rotatedTopLeftPoints, topLeftPoints);
        matrix.mapPoints(rotatedTopRightPoints, topRightPoints);
        matrix.mapPoints(rotatedBottomLeftPoints, bottomLeftPoints);
        matrix.mapPoints(rotatedBottomRightPoints, bottomRightPoints);

        // The segment is built with y negated, so its angle is measured with y pointing up; the
        // later deltaY signs undo this.
        LineSegment topLine = new LineSegment(rotatedTopLeftPoints[0], -rotatedTopLeftPoints[1],
                rotatedTopRightPoints[0], -rotatedTopRightPoints[1]);
        double deltaX;
        double deltaY;
        if (topLine.isVertical()) {
            deltaX = delta;
            deltaY = 0;
        } else if (topLine.isHorizontal()) {
            deltaX = 0;
            deltaY = delta;
        } else {
            // The quadrant comes from the screen-space vector running from the top-left corner to
            // the top-right corner, and lineAngle uses it to pick the angle within 0 to 360.
            int quadrant = GeometryUtils.quadrant(rotatedTopRightPoints[0] - rotatedTopLeftPoints[0],
                    rotatedTopRightPoints[1] - rotatedTopLeftPoints[1]);
            double angle = GeometryUtils.lineAngle(topLine, quadrant);
            // Every branch makes (deltaX, deltaY) equal delta times the unit vector at angle
            // degrees, with its y flipped back to screen space. For example, angle 30 with delta
            // 10 gives about (8.66, -5), and angle 240 gives (-0.5·delta, +0.866·delta).
            if (angle < 90) {
                angle = Math.toRadians(angle);
                deltaX = delta < 0 ? delta * Math.cos(angle) : delta * Math.cos(angle);
                deltaY = delta < 0 ? -delta * Math.sin(angle) : -delta * Math.sin(angle);
            } else if (angle < 180) {
                angle = Math.toRadians(180 - angle);
                deltaX = delta < 0 ? -delta * Math.cos(angle) : -delta * Math.cos(angle);
                deltaY = delta < 0 ? -delta * Math.sin(angle) : -delta * Math.sin(angle);
            } else if (angle < 270) {
                angle = Math.toRadians(270 - angle);
                deltaX = delta < 0 ? -delta * Math.sin(angle) : -delta * Math.sin(angle);
                deltaY = delta < 0 ? delta * Math.cos(angle) : delta * Math.cos(angle);
            } else {
                angle = Math.toRadians(360 - angle);
                deltaX = delta < 0 ? delta * Math.cos(angle) : delta * Math.cos(angle);
                deltaY = delta < 0 ? delta * Math.sin(angle) : delta * Math.sin(angle);
            }
        }

        // Only the two corners on the right of the unrotated box receive the shift; the other two
        // stay put, so the box stretches rather than moves.
        float[] newTopLeftPoints = new float[2];
        newTopLeftPoints[0] = rotatedTopLeftPoints[0];
        newTopLeftPoints[1] = rotatedTopLeftPoints[1];

        float[] newTopRightPoints = new float[2];
        newTopRightPoints[0] = rotatedTopRightPoints[0] + (float) deltaX;
        newTopRightPoints[1] = rotatedTopRightPoints[1] + (float) deltaY;

        float[] newBottomLeftPoints = new float[2];
        newBottomLeftPoints[0] = rotatedBottomLeftPoints[0];
        newBottomLeftPoints[1] = rotatedBottomLeftPoints[1];

        float[] newBottomRightPoints = new float[2];
        newBottomRightPoints[0] = rotatedBottomRightPoints[0] + (float) deltaX;
        newBottomRightPoints[1] = rotatedBottomRightPoints[1] + (float) deltaY;

        // GeometryUtils.boundsOf boxes the four moved corners, and that box's center becomes the
        // pivot for turning them back.
        RectF newBoundingRect = GeometryUtils.boundsOf(newTopLeftPoints, newBottomLeftPoints,
                newTopRightPoints, newBottomRightPoints);

        matrix.reset();
        // Rotating by -rotation about the new center returns the corners to unrotated space, and
        // the second boxing gives the candidate bounds.
        matrix.postRotate(-getRotation(), newBoundingRect.centerX(), newBoundingRect.centerY());
        matrix.mapPoints(newTopLeftPoints);
        matrix.mapPoints(newBottomLeftPoints);
        matrix.mapPoints(newTopRightPoints);
        matrix.mapPoints(newBottomRightPoints);
        newBoundingRect = GeometryUtils.boundsOf(newTopLeftPoints, newBottomLeftPoints,
                newTopRightPoints, newBottomRightPoints);

        // Only the width is tested; if the drag would make it narrower than minSize, bounds and
        // handles are left as they were.
        if (newBoundingRect.width() >= minSize) {
            bounds = new RectF(newBoundingRect);
            bounds.left = Math.min(bounds.left, bounds.right);
            updateHandles();
        }
    }

    @Override
    public RectF getBounds() {
        return new RectF(bottomRightHandle);
    }

    /**
     * Frames per second from the frame count and the duration in milliseconds: 24 frames over 2000
     * ms gives 12. This depends on the loader also being an AnimationPlayer.
     */
    public float getFps() {
        if (animation != null) {
            return (float) (((AnimationPlayer) animation).getFrameCount() / (animation.getDuration() * 1.0 / 1000));
        }
        return 0;
    }


    /**
     * Places the box inside parentBounds. The first call sizes it from scaleConfig and the
     * bitmap's aspect ratio; later calls keep its relative position and scale it by how much the
     * parent's width changed.
     */
    public void layoutInside(RectF parentBounds, float zoomRatio) {
        if (baseBounds == null) {
            baseBounds = new RectF(parentBounds);
            // handleSize is taken from scaleConfig and converted by DensityUtils.toPixels; it
            // becomes the length of the shorter side.
            float handleSize = DensityUtils.toPixels(AppContextHolder.getContext(), scaleConfig.handleSize);
            // Width over height of the current bitmap; a zero bitmap height would make this
            // infinite or NaN.
            float wh = bitmap.getWidth() * 1.f / bitmap.getHeight();
            float width, height;
            // The shorter side gets handleSize and the other side keeps the ratio: with handleSize
            // 100, a 200x100 bitmap (wh 2) gives a 200x100 box, and a 100x200 bitmap (wh 0.5)
            // gives 100x200.
            if (wh <= 1) {
                width = handleSize;
                height = handleSize / wh;
            } else {
                height = handleSize;
                width = handleSize * wh;
            }
            // Centers the box at fractions of the parent: with parent (0, 0, 1000, 800), both
            // ratios 0.5 and a 200x100 box, left is 400 and top is 350.
            bounds.left = parentBounds.left + parentBounds.width() * scaleConfig.horizontalRatio - width / 2;
            bounds.top = parentBounds.top + parentBounds.height() * scaleConfig.verticalRatio - height / 2;
            bounds.right = bounds.left + width;
            bounds.bottom = bounds.top + height;
            // zoom refreshes the handles and savedBounds itself when it accepts the size;
            // otherwise they are refreshed here.
            if (zoomRatio != 1.f) {
                zoom(zoomRatio);
            } else {
                savedBounds.set(bounds);
                updateHandles();
            }
        } else {
            // Relayout keeps the box's size and its center's position relative to the previous
            // parent.
            float width = bounds.width();
            float height = bounds.height();
            float left = bounds.left;
            float top = bounds.top;
            // Center position as a fraction of the old parent: a center at x 250 in a parent 1000
            // wide starting at 0 gives hr 0.25.
            float hr = (left + width / 2 - baseBounds.left) / baseBounds.width();
            float vr = (top + height / 2 - baseBounds.top) / baseBounds.height();
            bounds.left = parentBounds.left + parentBounds.width() * hr - width / 2;
            bounds.top = parentBounds.top + parentBounds.height() * vr - height / 2;
            bounds.right = bounds.left + width;
            bounds.bottom = bounds.top + height;
            // Scales by the ratio of parent widths only; a parent growing from 1000 to 2000 wide
            // doubles the box, which also moves the center from 250 to 500 in the example.
            zoom((float) (parentBounds.width() * 1.0 / baseBounds.width()));
            // Recorded after zooming so that the next call measures against this parent.
            baseBounds = new RectF(parentBounds);
        }
    }

    @Override
    public void setVisible(boolean visible) {

    }

    /**
     * Copy of the unrotated box; rotation is applied separately through getRotationMatrix.
     */
    @Override
    public RectF getTransformedBounds() {
        return new RectF(bounds);
    }

    @Override
    public float getScaleX() {
        return scaleX;
    }

    @Override
    public float getScaleY() {
        return scaleY;
    }

    /**
     * Each loader is recycled at most once, guarded by isRecycled.
     */
    @Override
    public void onDestroy() {
        if (animation != null && !animation.isRecycled()) {
            animation.recycle();
        }
        if (backupAnimation != null && !backupAnimation.isRecycled()) {
            backupAnimation.recycle();
        }
        // Clearing the listener stops any later setBitmap from notifying it.
        refreshListener = null;
    }


    /**
     * stopAnimation passes null to addListener, so this registers the object again before
     * starting.
     */
    public void restartAnimation() {
        if (animation != null) {
            animation.setLoopCount(65535);
            animation.addListener(this);
            animation.start();
        }
    }

    @Override
    public RectF getTopRightHandleUnused() {
        return null;
    }

    @Override
    public RectF getBottomHandle() {
        return new RectF(bottomHandle);
    }

    @Override
    public RectF getRightHandle() {
        return new RectF(rightHandle);
    }

    /**
     * Stops playback and passes null to addListener; restartAnimation undoes both steps.
     */
    public void stopAnimation() {
        if (animation != null) {
            animation.stop();
            animation.addListener(null);
        }
    }

    @Override
    public RectF getTopLeftHandle() {
        return new RectF(topLeftHandle);
    }

    @Override
    public RectF getTopHandle() {
        return new RectF(topHandle);
    }

    /**
     * Each handle is a square 2·buttonSize wide, centered on a corner or edge midpoint of the
     * unrotated box. With bounds (100, 100, 300, 200) and buttonSize 20, the top handle centers on
     * (200, 100) and becomes (180, 80, 220, 120).
     */
    public final void updateHandles() {
        bottomRightHandle.left = bounds.right - buttonSize;
        bottomRightHandle.top = bounds.bottom - buttonSize;
        bottomRightHandle.right = bounds.right + buttonSize;
        bottomRightHandle.bottom = bounds.bottom + buttonSize;
        topLeftHandle.left = bounds.left - buttonSize;
        topLeftHandle.top = bounds.top - buttonSize;
        topLeftHandle.right = bounds.left + buttonSize;
        topLeftHandle.bottom = bounds.top + buttonSize;
        leftHandle.left = bounds.left - buttonSize;
        leftHandle.top = (bounds.top + bounds.bottom) / 2 - buttonSize;
        leftHandle.right = bounds.left + buttonSize;
        leftHandle.bottom = (bounds.top + bounds.bottom) / 2 + buttonSize;

        rightHandle.left = bounds.right - buttonSize;
        rightHandle.top = (bounds.top + bounds.bottom) / 2 - buttonSize;
        rightHandle.right = bounds.right + buttonSize;
        rightHandle.bottom = (bounds.top + bounds.bottom) / 2 + buttonSize;

        topHandle.left = (bounds.left + bounds.right) / 2 - buttonSize;
        topHandle.top = bounds.top - buttonSize;
        topHandle.right = (bounds.left + bounds.right) / 2 + buttonSize;
        topHandle.bottom = bounds.top + buttonSize;

        bottomHandle.left = (bounds.left + bounds.right) / 2 - buttonSize;
        bottomHandle.top = bounds.bottom - buttonSize;
        bottomHandle.right = (bounds.left + bounds.right) / 2 + buttonSize;
        bottomHandle.bottom = bounds.bottom + buttonSize;
    }


    @Override
    public float getRotation() {
        return rotation;
    }

    /**
     * Scales bounds about its own center, so the center stays fixed: a 100x50 box with zoom 2
     * becomes 200x100 around the same point.
     */
    @Override
    public void zoom(float zoom) {
        Matrix matrix = new Matrix();
        matrix.setScale(zoom, zoom, bounds.centerX(), bounds.centerY());
        RectF newBounds = new RectF();
        matrix.mapRect(newBounds, bounds);
        // Out-of-range results are dropped silently; a non-finite zoom also fails these
        // comparisons, so nothing changes.
        if (newBounds.width() >= minSize && newBounds.width() <= maxSize) {
            bounds = newBounds;
            updateHandles();
            // Unlike the drag methods, an accepted zoom also updates savedBounds.
            savedBounds.set(bounds);
        }
    }

    /**
     * Works like dragTopEdge, but the shift follows the rotated left edge and moves the two bottom
     * corners, lengthening or shortening the box on that side.
     */
    @Override
    public void dragBottomEdge(float delta) {
        // moves the bottom corners by delta along the rotated left edge

        float[] topLeftPoints = new float[2];
        topLeftPoints[0] = bounds.left;
        topLeftPoints[1] = bounds.top;

        float[] topRightPoints = new float[2];
        topRightPoints[0] = bounds.right;
        topRightPoints[1] = bounds.top;

        float[] bottomLeftPoints = new float[2];
        bottomLeftPoints[0] = bounds.left;
        bottomLeftPoints[1] = bounds.bottom;

        float[] bottomRightPoints = new float[2];
        bottomRightPoints[0] = bounds.right;
        bottomRightPoints[1] = bounds.bottom;

        float[] rotatedTopLeftPoints = new float[2];
        float[] rotatedTopRightPoints = new float[2];
        float[] rotatedBottomLeftPoints = new float[2];
        float[] rotatedBottomRightPoints = new float[2];

        Matrix matrix = new Matrix();
        matrix.postRotate(getRotation(), bounds.centerX(), bounds.centerY());
        matrix.mapPoints(rotatedTopLeftPoints, topLeftPoints);
        matrix.mapPoints(rotatedTopRightPoints, topRightPoints);
        matrix.mapPoints(rotatedBottomLeftPoints, bottomLeftPoints);
        matrix.mapPoints(rotatedBottomRightPoints, bottomRightPoints);

        // Despite its name, this segment runs from the bottom-left corner to the top-left corner,
        // with y negated as in the other drag methods.
        LineSegment topLine = new LineSegment(rotatedBottomLeftPoints[0], -rotatedBottomLeftPoints[1],
                rotatedTopLeftPoints[0], -rotatedTopLeftPoints[1]);
        double deltaX;
        double deltaY;
        if (topLine.isVertical()) {
            deltaX = delta;
            deltaY = 0;
        } else if (topLine.isHorizontal()) {
            deltaX = 0;
            deltaY = delta;
        } else {
            // The quadrant comes from the screen-space vector running from the top-left corner to
            // the bottom-left corner.
            int quadrant = GeometryUtils.quadrant(rotatedBottomLeftPoints[0] - rotatedTopLeftPoints[0],
                    rotatedBottomLeftPoints[1] - rotatedTopLeftPoints[1]);
            double angle = GeometryUtils.lineAngle(topLine, quadrant);
            // As in dragTopEdge, each branch gives delta times the unit vector at angle degrees,
            // with y flipped to screen space.
            if (angle < 90) {
                angle = Math.toRadians(angle);
                deltaX = delta < 0 ? delta * Math.cos(angle) : delta * Math.cos(angle);
                deltaY = delta < 0 ? -delta * Math.sin(angle) : -delta * Math.sin(angle);
            } else if (angle < 180) {
                angle = Math.toRadians(180 - angle);
                deltaX = delta < 0 ? -delta * Math.cos(angle) : -delta * Math.cos(angle);
                deltaY = delta < 0 ? -delta * Math.sin(angle) : -delta * Math.sin(angle);
            } else if (angle < 270) {
                angle = Math.toRadians(270 - angle);
                deltaX = delta < 0 ? -delta * Math.sin(angle) : -delta * Math.sin(angle);
                deltaY = delta < 0 ? delta * Math.cos(angle) : delta * Math.cos(angle);
            } else {
                angle = Math.toRadians(360 - angle);
                deltaX = delta < 0 ? delta * Math.cos(angle) : delta * Math.cos(angle);
                deltaY = delta < 0 ? delta * Math.sin(angle) : delta * Math.sin(angle);
            }
        }

        float[] newTopLeftPoints = new float[2];
        newTopLeftPoints[0] = rotatedTopLeftPoints[0];
        newTopLeftPoints[1] = rotatedTopLeftPoints[1];

        float[] newTopRightPoints = new float[2];
        newTopRightPoints[0] = rotatedTopRightPoints[0];
        newTopRightPoints[1] = rotatedTopRightPoints[1];

        float[] newBottomLeftPoints = new float[2];
        // Only the bottom corners move; the top corners stay fixed before the box is turned back.
        newBottomLeftPoints[0] = rotatedBottomLeftPoints[0] + (float) deltaX;
        newBottomLeftPoints[1] = rotatedBottomLeftPoints[1] + (float) deltaY;

        float[] newBottomRightPoints = new float[2];
        newBottomRightPoints[0] = rotatedBottomRightPoints[0] + (float) deltaX;
        newBottomRightPoints[1] = rotatedBottomRightPoints[1] + (float) deltaY;

        RectF newBoundingRect = GeometryUtils.boundsOf(newTopLeftPoints, newBottomLeftPoints,
                newTopRightPoints, newBottomRightPoints);

        matrix.reset();
        matrix.postRotate(-getRotation(), newBoundingRect.centerX(), newBoundingRect.centerY());
        matrix.mapPoints(newTopLeftPoints);
        matrix.mapPoints(newBottomLeftPoints);
        matrix.mapPoints(newTopRightPoints);
        matrix.mapPoints(newBottomRightPoints);
        newBoundingRect = GeometryUtils.boundsOf(newTopLeftPoints, newBottomLeftPoints,
                newTopRightPoints, newBottomRightPoints);

        // As with the other drags, only the width is tested against minSize, and savedBounds is
        // not updated.
        if (newBoundingRect.width() >= minSize) {
            bounds = new RectF(newBoundingRect);
            bounds.left = Math.min(bounds.left, bounds.right);
            updateHandles();
        }
    }

    /**
     * The angle is added unchecked, so values can grow past 360 or below zero.
     */
    @Override
    public void addRotation(float angle) {
        rotation += angle;
    }

    /**
     * Returns the stored object itself, not a copy, so a caller's changes affect this image.
     */
    @Override
    public RectF getClipBounds() {
        return savedBounds;
    }

    /**
     * Replaces the displayed frame and notifies the listener if one is set; after onDestroy no one
     * is notified.
     */
    @Override
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }


    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Offsetting each handle by the same amount gives the same result as calling updateHandles,
     * because every handle is placed relative to bounds.
     */
    @Override
    public void translate(float dx, float dy) {
        bounds.offset(dx, dy);
        bottomRightHandle.offset(dx, dy);
        topLeftHandle.offset(dx, dy);
        leftHandle.offset(dx, dy);
        rightHandle.offset(dx, dy);
        topHandle.offset(dx, dy);
        bottomHandle.offset(dx, dy);
        // Keeps savedBounds matching the moved box.
        savedBounds.set(bounds);
    }

    /**
     * Takes both size and position from parentBounds, shifted by the two offsets: parent (50, 50,
     * 250, 150) with offsets 10 and 5 gives (40, 45, 240, 145). savedBounds is not touched.
     */
    @Override
    public void setPosition(RectF parentBounds, float scaleWidth, float scaleHeight) {
        bounds.left = parentBounds.left - scaleWidth;
        bounds.right = parentBounds.right - scaleWidth;
        bounds.top = parentBounds.top - scaleHeight;
        bounds.bottom = parentBounds.bottom - scaleHeight;
        updateHandles();
    }

    /**
     * Reads from the second loader rather than the playing one.
     */
    public Bitmap getFrame(int i) {
        return backupAnimation.getFrame(i);
    }

    @Override
    public int getType() {
        return 5;
    }

    /**
     * Rotates by minus the stored rotation about the box center, the reverse of the rotation the
     * drag methods apply to the corners.
     */
    @Override
    public Matrix getRotationMatrix() {
        rotationMatrix.setRotate(-rotation, bounds.centerX(), bounds.centerY());
        return rotationMatrix;
    }

    /**
     * Turns a pointer move from (preX, preY) to (curX, curY) around the box center into a zoom
     * factor and an added rotation.
     */
    @Override
    public void scaleAndRotateTo(float preX, float preY, float curX, float curY) {
        float mx = bounds.centerX();
        float my = bounds.centerY();

        float v1x = preX - mx;
        float v1y = preY - my;
        float v2x = curX - mx;
        float v2y = curY - my;
        // Ratio of the pointer's distances from the center: 50 before and 100 after gives zoom 2.
        // A previous point exactly at the center gives a non-finite value, which zoom rejects.
        float zoom = (float) (Math.sqrt(v2x * v2x + v2y * v2y) / Math.sqrt(v1x * v1x + v1y * v1y));

        // Each angle is measured at the center between the pointer and a point one unit to its
        // right, that is, against the positive x direction.
        double delta1 = GeometryUtils.angleBetween(mx, my, preX, preY, mx + 1.0f, my);
        double delta2 = GeometryUtils.angleBetween(mx, my, curX, curY, mx + 1.0f, my);

        int q1 = GeometryUtils.quadrant(v1x, v1y);
        int q2 = GeometryUtils.quadrant(v2x, v2y);

        // The angles are negated when GeometryUtils.quadrant reports 1 or 2, so the two values
        // carry a sign before being subtracted.
        if (q2 == 1 || q2 == 2) {
            delta2 = -delta2;
        }
        if (q1 == 1 || q1 == 2) {
            delta1 = -delta1;
        }
        // The rotation is the change in the pointer's signed angle between the two positions.
        float newRotation = (float) (delta2 - delta1);

        // Zoom is applied first and may be rejected by its size limits, but the rotation is still
        // added.
        zoom(zoom);
        addRotation(newRotation);
    }

    /**
     * Mirrors dragBottomEdge on the opposite side: the shift follows the rotated left edge and
     * moves the two top corners.
     */
    @Override
    public void dragLeftEdge(float delta) {
        // moves the top corners by delta along the rotated left edge

        float[] topLeftPoints = new float[2];
        topLeftPoints[0] = bounds.left;
        topLeftPoints[1] = bounds.top;

        float[] topRightPoints = new float[2];
        topRightPoints[0] = bounds.right;
        topRightPoints[1] = bounds.top;

        float[] bottomLeftPoints = new float[2];
        bottomLeftPoints[0] = bounds.left;
        bottomLeftPoints[1] = bounds.bottom;

        float[] bottomRightPoints = new float[2];
        bottomRightPoints[0] = bounds.right;
        bottomRightPoints[1] = bounds.bottom;

        float[] rotatedTopLeftPoints = new float[2];
        float[] rotatedTopRightPoints = new float[2];
        float[] rotatedBottomLeftPoints = new float[2];
        float[] rotatedBottomRightPoints = new float[2];

        Matrix matrix = new Matrix();
        matrix.postRotate(getRotation(), bounds.centerX(), bounds.centerY());
        matrix.mapPoints(rotatedTopLeftPoints, topLeftPoints);
        matrix.mapPoints(rotatedTopRightPoints, topRightPoints);
        matrix.mapPoints(rotatedBottomLeftPoints, bottomLeftPoints);
        matrix.mapPoints(rotatedBottomRightPoints, bottomRightPoints);

        // The segment runs from the top-left corner to the bottom-left corner, with y negated as
        // elsewhere.
        LineSegment leftLine = new LineSegment(rotatedTopLeftPoints[0], -rotatedTopLeftPoints[1],
                rotatedBottomLeftPoints[0], -rotatedBottomLeftPoints[1]);
        double deltaX;
        double deltaY;
        if (leftLine.isVertical()) {
            deltaX = delta;
            deltaY = 0;
        } else if (leftLine.isHorizontal()) {
            deltaX = 0;
            deltaY = delta;
        } else {
            // The quadrant comes from the screen-space vector running from the bottom-left corner
            // to the top-left corner.
            int quadrant = GeometryUtils.quadrant(rotatedTopLeftPoints[0] - rotatedBottomLeftPoints[0],
                    rotatedTopLeftPoints[1] - rotatedBottomLeftPoints[1]);
            double angle = GeometryUtils.lineAngle(leftLine, quadrant);
            // Here every branch gives minus delta times the unit vector at angle degrees, y
            // flipped to screen space: angle 120 with delta 10 gives about (5, 8.66).
            if (angle < 90) {
                angle = Math.toRadians(angle);
                deltaX = delta < 0 ? -delta * Math.cos(angle) : -delta * Math.cos(angle);
                deltaY = delta < 0 ? delta * Math.sin(angle) : delta * Math.sin(angle);
            } else if (angle < 180) {
                angle = Math.toRadians(180 - angle);
                deltaX = delta < 0 ? delta * Math.cos(angle) : delta * Math.cos(angle);
                deltaY = delta < 0 ? delta * Math.sin(angle) : delta * Math.sin(angle);
            } else if (angle < 270) {
                angle = Math.toRadians(270 - angle);
                deltaX = delta < 0 ? delta * Math.sin(angle) : delta * Math.sin(angle);
                deltaY = delta < 0 ? -delta * Math.cos(angle) : -delta * Math.cos(angle);
            } else {
                angle = Math.toRadians(360 - angle);
                deltaX = delta < 0 ? -delta * Math.cos(angle) : -delta * Math.cos(angle);
                deltaY = delta < 0 ? -delta * Math.sin(angle) : -delta * Math.sin(angle);
            }
        }

        float[] newTopLeftPoints = new float[2];
        // Only the top corners move; the bottom corners stay fixed.
        newTopLeftPoints[0] = rotatedTopLeftPoints[0] + (float) deltaX;
        newTopLeftPoints[1] = rotatedTopLeftPoints[1] + (float) deltaY;

        float[] newTopRightPoints = new float[2];
        newTopRightPoints[0] = rotatedTopRightPoints[0] + (float) deltaX;
        newTopRightPoints[1] = rotatedTopRightPoints[1] + (float) deltaY;

        float[] newBottomLeftPoints = new float[2];
        newBottomLeftPoints[0] = rotatedBottomLeftPoints[0];
        newBottomLeftPoints[1] = rotatedBottomLeftPoints[1];

        float[] newBottomRightPoints = new float[2];
        newBottomRightPoints[0] = rotatedBottomRightPoints[0];
        newBottomRightPoints[1] = rotatedBottomRightPoints[1];

        RectF newBoundingRect = GeometryUtils.boundsOf(newTopLeftPoints, newBottomLeftPoints,
                newTopRightPoints, newBottomRightPoints);

        matrix.reset();
        matrix.postRotate(-getRotation(), newBoundingRect.centerX(), newBoundingRect.centerY());
        matrix.mapPoints(newTopLeftPoints);
        matrix.mapPoints(newBottomLeftPoints);
        matrix.mapPoints(newTopRightPoints);
        matrix.mapPoints(newBottomRightPoints);
        newBoundingRect = GeometryUtils.boundsOf(newTopLeftPoints, newBottomLeftPoints,
                newTopRightPoints, newBottomRightPoints);

        // Only a width below minSize blocks the change; savedBounds is left as it was.
        if (newBoundingRect.width() >= minSize) {
            bounds = new RectF(newBoundingRect);
            bounds.left = Math.min(bounds.left, bounds.right);
            updateHandles();
        }
    }

    /**
     * Mirrors dragTopEdge on the other side: the shift follows the rotated top edge and moves the
     * two left-hand corners.
     */
    @Override
    public void dragRightEdge(float delta) {
        // moves the left-hand corners by delta along the rotated top edge

        float[] topLeftPoints = new float[2];
        topLeftPoints[0] = bounds.left;
        topLeftPoints[1] = bounds.top;

        float[] topRightPoints = new float[2];
        topRightPoints[0] = bounds.right;
        topRightPoints[1] = bounds.top;

        float[] bottomLeftPoints = new float[2];
        bottomLeftPoints[0] = bounds.left;
        bottomLeftPoints[1] = bounds.bottom;

        float[] bottomRightPoints = new float[2];
        bottomRightPoints[0] = bounds.right;
        bottomRightPoints[1] = bounds.bottom;

        float[] rotatedTopLeftPoints = new float[2];
        float[] rotatedTopRightPoints = new float[2];
        float[] rotatedBottomLeftPoints = new float[2];
        float[] rotatedBottomRightPoints = new float[2];

        Matrix matrix = new Matrix();
        matrix.postRotate(getRotation(), bounds.centerX(), bounds.centerY());
        matrix.mapPoints(rotatedTopLeftPoints, topLeftPoints);
        matrix.mapPoints(rotatedTopRightPoints, topRightPoints);
        matrix.mapPoints(rotatedBottomLeftPoints, bottomLeftPoints);
        matrix.mapPoints(rotatedBottomRightPoints, bottomRightPoints);

        LineSegment topLine = new LineSegment(rotatedTopLeftPoints[0], -rotatedTopLeftPoints[1],
                rotatedTopRightPoints[0], -rotatedTopRightPoints[1]);
        double deltaX;
        double deltaY;
        if (topLine.isVertical()) {
            deltaX = delta;
            deltaY = 0;
        } else if (topLine.isHorizontal()) {
            deltaX = 0;
            deltaY = delta;
        } else {
            // The quadrant comes from the screen-space vector running from the top-right corner to
            // the top-left corner.
            int quadrant = GeometryUtils.quadrant(rotatedTopLeftPoints[0] - rotatedTopRightPoints[0],
                    rotatedTopLeftPoints[1] - rotatedTopRightPoints[1]);
            double angle = GeometryUtils.lineAngle(topLine, quadrant);
            // As in dragLeftEdge, the branches give minus delta times the unit vector at angle
            // degrees, y flipped to screen space.
            if (angle < 90) {
                angle = Math.toRadians(angle);
                deltaX = delta < 0 ? -delta * Math.cos(angle) : -delta * Math.cos(angle);
                deltaY = delta < 0 ? delta * Math.sin(angle) : delta * Math.sin(angle);
            } else if (angle < 180) {
                angle = Math.toRadians(180 - angle);
                deltaX = delta < 0 ? delta * Math.cos(angle) : delta * Math.cos(angle);
                deltaY = delta < 0 ? delta * Math.sin(angle) : delta * Math.sin(angle);
            } else if (angle < 270) {
                angle = Math.toRadians(270 - angle);
                deltaX = delta < 0 ? delta * Math.sin(angle) : delta * Math.sin(angle);
                deltaY = delta < 0 ? -delta * Math.cos(angle) : -delta * Math.cos(angle);
            } else {
                angle = Math.toRadians(360 - angle);
                deltaX = delta < 0 ? -delta * Math.cos(angle) : -delta * Math.cos(angle);
                deltaY = delta < 0 ? -delta * Math.sin(angle) : -delta * Math.sin(angle);
            }
        }

        float[] newTopLeftPoints = new float[2];
        // Only the left-hand corners move; the right-hand corners stay fixed.
        newTopLeftPoints[0] = rotatedTopLeftPoints[0] + (float) deltaX;
        newTopLeftPoints[1] = rotatedTopLeftPoints[1] + (float) deltaY;

        float[] newTopRightPoints = new float[2];
        newTopRightPoints[0] = rotatedTopRightPoints[0];
        newTopRightPoints[1] = rotatedTopRightPoints[1];

        float[] newBottomLeftPoints = new float[2];
        newBottomLeftPoints[0] = rotatedBottomLeftPoints[0] + (float) deltaX;
        newBottomLeftPoints[1] = rotatedBottomLeftPoints[1] + (float) deltaY;

        float[] newBottomRightPoints = new float[2];
        newBottomRightPoints[0] = rotatedBottomRightPoints[0];
        newBottomRightPoints[1] = rotatedBottomRightPoints[1];

        RectF newBoundingRect = GeometryUtils.boundsOf(newTopLeftPoints, newBottomLeftPoints,
                newTopRightPoints, newBottomRightPoints);

        matrix.reset();
        matrix.postRotate(-getRotation(), newBoundingRect.centerX(), newBoundingRect.centerY());
        matrix.mapPoints(newTopLeftPoints);
        matrix.mapPoints(newBottomLeftPoints);
        matrix.mapPoints(newTopRightPoints);
        matrix.mapPoints(newBottomRightPoints);
        newBoundingRect = GeometryUtils.boundsOf(newTopLeftPoints, newBottomLeftPoints,
                newTopRightPoints, newBottomRightPoints);

        // The same width-only check against minSize as in the other drag methods.
        if (newBoundingRect.width() >= minSize) {
            bounds = new RectF(newBoundingRect);
            bounds.left = Math.min(bounds.left, bounds.right);
            updateHandles();
        }
    }

    /**
     * Called by setBitmap each time a new frame is set, while a listener is registered.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
