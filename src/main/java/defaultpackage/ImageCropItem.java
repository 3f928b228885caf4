/*
 * Holds a bitmap together with a crop rectangle in the coordinates of the bounds passed to
 * layoutCrop, a rotation in degrees, and six square touch areas on the rectangle's corners and
 * edge midpoints. On its first call, layoutCrop sizes the rectangle from the bitmap's aspect ratio
 * and the CropConfig. On later calls it moves and scales the rectangle to follow new bounds.
 * Gesture methods such as translateBy, zoomCrop, rotateToPoints and the four edge-drag methods
 * change cropRect and then rebuild or shift the handles with it. resultRect mirrors cropRect only
 * after layout, zoom and translation, and onDestroy recycles the bitmap.
 */
package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.landelor.camera.widget.roundvideo.FilterBean;
import com.camera.allentertain.R;

public class ImageCropItem implements CropOverlay {
    /**
     * Smallest crop width in pixels, read from a dimension resource. zoomCrop and the four
     * edge-drag methods discard any result narrower than this, and only the width is compared,
     * never the height.
     */
    public static final int minCropSize = AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.scale_smallest_size);
    /**
     * Largest width zoomCrop accepts, 1.2 times BitmapDecoder.baseSize. The edge-drag methods do
     * not compare against it.
     */
    public static final float maxCropSize = BitmapDecoder.baseSize * 1.2F;
    /**
     * Half the side of each handle square, read from a dimension resource. A handle spans this
     * many pixels on each side of its anchor point.
     */
    public static final int handleButtonSize = AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.image_edit_operation_button_size);

    static {
        DensityUtil.dp(AppContextHolder.getContext(), 100.0F);
    }

    /**
     * Copy of cropRect, refreshed by layout, by a zoomCrop that is accepted and by translateBy.
     * The edge drags and positionCrop change cropRect without updating it, and getResultRect hands
     * out this object itself.
     */
    public RectF resultRect = new RectF();
    /**
     * Degrees, as passed to Matrix.postRotate. It starts from config.initialRotation and
     * accumulates through addRotation with no wrapping to a range.
     */
    public float rotation;
    /**
     * Reused by getRotationMatrix on every call, so a caller holding the returned matrix sees it
     * overwritten by the next call.
     */
    public Matrix rotationMatrix = new Matrix();
    /**
     * Bounds from the last layoutCrop call. It stays null until the first call that runs with a
     * non-null bitmap, and that null is what selects the first-time path in layoutCrop.
     */
    public RectF originalBounds;

    /**
     * Returns a copy, as all six handle getters do, so callers cannot move the stored handle
     * rectangles.
     */
    @Override
    public RectF getHandleLeft() {
        return new RectF(handleLeft);
    }

    /**
     * Crop rectangle in the same coordinate space as the bounds given to layoutCrop, stored
     * unrotated. rotation is applied separately around its center.
     */
    public RectF cropRect = new RectF();
    /**
     * Touch areas rebuilt by updateHandles and shifted by translateBy: two corner squares
     * (bottom-right and top-left) and four on the edge midpoints.
     */
    public RectF handleBottomRight = new RectF();
    public RectF handleTopLeft = new RectF();
    public RectF handleLeft = new RectF();
    public RectF handleTop = new RectF();
    public RectF handleRight = new RectF();
    public RectF handleBottom = new RectF();
    /**
     * Both stay at 1 within this class. The positionCrop parameters that share these names shadow
     * them.
     */
    public float scaleX = 1F;
    public float scaleY = 1F;
    public FilterBean filter;
    /**
     * Owned by this item: onDestroy recycles it, so it must not be drawn after that.
     */
    public Bitmap bitmap;
    /**
     * Supplies the margin in dp, the center ratios and the initial rotation read by layoutCrop.
     * layoutCropWithConfig replaces it.
     */
    public CropConfig config;

    public FilterBean getFilter() {
        return filter;
    }

    /**
     * Rotation is taken from config before layoutCrop places the rectangle. With a null bitmap,
     * layoutCrop returns at once, so cropRect stays empty and originalBounds stays null until a
     * later layoutCrop call.
     */
    public ImageCropItem(RectF initialRectF, float zoom, Bitmap bitmap, CropConfig config) {
        DensityUtil.dp(AppContextHolder.getContext(), 4.0F);
        this.bitmap = bitmap;
        this.config = config;
        this.rotation = config.initialRotation;
        layoutCrop(initialRectF, zoom);
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public RectF getBounds() {
        return null;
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
     * The isRecycled check means repeated calls recycle only once. getBitmap still returns the
     * recycled object afterwards.
     */
    @Override
    public void onDestroy() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public RectF getHandleBottom() {
        return new RectF(handleBottom);
    }

    @Override
    public RectF getHandleRight() {
        return new RectF(handleRight);
    }

    @Override
    public RectF getHandleTopLeft() {
        return new RectF(handleTopLeft);
    }

    @Override
    public RectF getHandleTop() {
        return new RectF(handleTop);
    }

    @Override
    public RectF getHandleBottomRight() {
        return new RectF(handleBottomRight);
    }

    /**
     * Rebuilds every handle as a square of side 2 × handleButtonSize centered on a corner or an
     * edge midpoint of cropRect. With cropRect (100, 100, 300, 200) and handleButtonSize 20,
     * handleBottomRight becomes (280, 180, 320, 220) and handleLeft, centered on (100, 150),
     * becomes (80, 130, 120, 170). handleTop, centered on (200, 100), becomes (180, 80, 220, 120).
     */
    public final void updateHandles() {
        RectF handle = handleBottomRight;
        handle.left = cropRect.right - handleButtonSize;
        handle.top = cropRect.bottom - handleButtonSize;
        handle.right = cropRect.right + handleButtonSize;
        handle.bottom = cropRect.bottom + handleButtonSize;

        handle = handleTopLeft;
        handle.left = cropRect.left - handleButtonSize;
        handle.top = cropRect.top - handleButtonSize;
        handle.right = cropRect.left + handleButtonSize;
        handle.bottom = cropRect.top + handleButtonSize;

        handle = handleLeft;
        handle.left = cropRect.left - handleButtonSize;
        handle.top = (cropRect.bottom + cropRect.top) / 2F - handleButtonSize;
        handle.right = cropRect.left + handleButtonSize;
        handle.bottom = (cropRect.bottom + cropRect.top) / 2F + handleButtonSize;

        handle = handleRight;
        handle.left = cropRect.right - handleButtonSize;
        handle.top = (cropRect.bottom + cropRect.top) / 2F - handleButtonSize;
        handle.right = cropRect.right + handleButtonSize;
        handle.bottom = (cropRect.bottom + cropRect.top) / 2F + handleButtonSize;

        handle = handleTop;
        handle.left = (cropRect.left + cropRect.right) / 2F - handleButtonSize;
        handle.top = cropRect.top - handleButtonSize;
        handle.right = (cropRect.left + cropRect.right) / 2F + handleButtonSize;
        handle.bottom = cropRect.top + handleButtonSize;

        handle = handleBottom;
        handle.left = (cropRect.left + cropRect.right) / 2F - handleButtonSize;
        handle.top = cropRect.bottom - handleButtonSize;
        handle.right = (cropRect.left + cropRect.right) / 2F + handleButtonSize;
        handle.bottom = cropRect.bottom + handleButtonSize;
    }

    /**
     * Adds degrees to the running total without touching cropRect. Only the angle read by
     * getRotationMatrix and the edge-drag methods changes.
     */
    @Override
    public void addRotation(float dA) {
        rotation += dA;
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    /**
     * Scales cropRect about its own center and keeps the result only when its width lies within
     * [minCropSize, maxCropSize]; otherwise nothing changes, not even the handles. For example, a
     * rectangle spanning 100 to 300 with scale 1.5 maps to 50 to 350, width 300.
     */
    @Override
    public void zoomCrop(float scale) {
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, cropRect.centerX(), cropRect.centerY());
        RectF crop = new RectF();
        matrix.mapRect(crop, cropRect);
        // Only the width is tested. The scale is uniform, so the height changes by the same
        // factor.
        if (crop.width() >= minCropSize && crop.width() <= maxCropSize) {
            cropRect = crop;
            updateHandles();
            resultRect.set(cropRect);
        }
    }

    /**
     * Returns a copy, unlike getResultRect.
     */
    @Override
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    // shifts the rotated right corners by the drag delta
    @Override
    public void rotateAroundBottomEdge(float deltaYScreen) {
        // Moves the two right corners of the rotated rectangle by an offset derived from its top
        // edge, then stores the unrotated bounding box of the result. With rotation 0 the top edge
        // is horizontal, so the offset is (deltaYScreen, 0): cropRect (100, 100, 300, 200) with a
        // delta of 20 becomes (100, 100, 320, 200).
        float pLT[] = new float[2];
        pLT[0] = cropRect.left;
        pLT[1] = cropRect.top;
        float pRT[] = new float[2];
        pRT[0] = cropRect.right;
        pRT[1] = pLT[1];
        float pLB[] = new float[2];
        pLB[0] = cropRect.left;
        pLB[1] = cropRect.bottom;
        float pRB[] = new float[2];
        pRB[0] = cropRect.right;
        pRB[1] = pLB[1];

        float qLT[] = new float[2];
        float qRT[] = new float[2];
        float qLB[] = new float[2];
        float qRB[] = new float[2];

        // The four corners are rotated by rotation about the crop center into the q arrays, so the
        // drag is measured against the rotated rectangle.
        Matrix matrix = new Matrix();
        matrix.postRotate(getRotation(), cropRect.centerX(), cropRect.centerY());
        matrix.mapPoints(qLT, pLT);
        matrix.mapPoints(qRT, pRT);
        matrix.mapPoints(qLB, pLB);
        matrix.mapPoints(qRB, pRB);

        double newX = 0;
        double newY = 0;
        // The y values are negated so the segment from LT to RT has y growing upward, while the q
        // points themselves stay in y-down coordinates.
        LineSegment lineT = new LineSegment(qLT[0], -qLT[1], qRT[0], -qRT[1]);
        if (lineT.isHorizontal()) {
            newX = deltaYScreen;
            newY = 0;
        } else if (lineT.isVertical()) {
            newX = 0;
            newY = deltaYScreen;
        } else {
            // Each angle range reduces the returned angle θ to an acute a, and every branch builds
            // the same vector, deltaYScreen × (cos θ, −sin θ), which turns the y-up direction back
            // to y-down. For example, θ = 120 gives a = 60 and an offset of deltaYScreen × (−0.5,
            // −0.866).
            double angle = GeometryUtils.angleFromLine(lineT, GeometryUtils.quadrant(qRT[0] - qLT[0], qRT[1] - qLT[1]));
            if (angle < 90) {
                double a = Math.toRadians(angle);
                if (deltaYScreen < 0) {
                    newX = (deltaYScreen) * Math.cos(a);
                    newY = -(deltaYScreen) * Math.sin(a);
                } else {
                    newX = (deltaYScreen) * Math.cos(a);
                    newY = -(deltaYScreen) * Math.sin(a);
                }
            } else if (angle < 180) {
                double a = Math.toRadians(180 - angle);
                if (deltaYScreen < 0) {
                    newX = -(deltaYScreen) * Math.cos(a);
                    newY = -(deltaYScreen) * Math.sin(a);
                } else {
                    newX = -(deltaYScreen) * Math.cos(a);
                    newY = -(deltaYScreen) * Math.sin(a);
                }
            } else if (angle < 270) {
                double a = Math.toRadians(270 - angle);  // quadrant 3
                if (deltaYScreen < 0) {
                    newX = -(deltaYScreen) * Math.sin(a);
                    newY = (deltaYScreen) * Math.cos(a);
                } else {
                    newX = -(deltaYScreen) * Math.sin(a);
                    newY = (deltaYScreen) * Math.cos(a);
                }
            } else {
                double a = Math.toRadians(360 - angle);
                if (deltaYScreen < 0) {
                    newX = (deltaYScreen) * Math.cos(a);
                    newY = (deltaYScreen) * Math.sin(a);
                } else {
                    newX = (deltaYScreen) * Math.cos(a);
                    newY = (deltaYScreen) * Math.sin(a);
                }
            }
        }

        float nRT[] = new float[2];
        float nRB[] = new float[2];
        nRT[0] = qRT[0] + (float) newX;
        nRT[1] = qRT[1] + (float) newY;
        nRB[0] = qRB[0] + (float) newX;
        nRB[1] = qRB[1] + (float) newY;
        // Only the right corners carry the offset; the left corners stay where the rotation put
        // them.
        RectF rc = GeometryUtils.boundingRect(qLT, qLB, nRT, nRB);

        // Un-rotates about the center of the new box rather than the old crop center, so the
        // stored rectangle's center moves with the drag. The one-array mapPoints calls map in
        // place, overwriting the q and n points.
        matrix.reset();
        matrix.postRotate(-getRotation(), rc.centerX(), rc.centerY());

        matrix.mapPoints(qLT);
        matrix.mapPoints(qLB);
        matrix.mapPoints(nRT);
        matrix.mapPoints(nRB);

        rc = GeometryUtils.boundingRect(qLT, qLB, nRT, nRB);
        // A result narrower than minCropSize is dropped and cropRect keeps its old value.
        // resultRect is not updated on either path.
        if (rc.width() >= minCropSize) {
            cropRect = new RectF(rc);
            cropRect.left = Math.min(cropRect.left, cropRect.right); // fix for when width is negative
            updateHandles();
        }
    }

    // shifts the rotated top corners by the drag delta
    @Override
    public void rotateAroundTopEdge(float deltaYScreen) {
        // Uses the same steps as rotateAroundBottomEdge, but the reference segment runs from LT to
        // LB and the offset moves the two top corners. With rotation 0 that segment is vertical,
        // so the offset is (0, deltaYScreen): cropRect (100, 100, 300, 200) with a delta of 20
        // becomes (100, 120, 300, 200).
        float pLT[] = new float[2];
        pLT[0] = cropRect.left;
        pLT[1] = cropRect.top;
        float pRT[] = new float[2];
        pRT[0] = cropRect.right;
        pRT[1] = pLT[1];
        float pLB[] = new float[2];
        pLB[0] = cropRect.left;
        pLB[1] = cropRect.bottom;
        float pRB[] = new float[2];
        pRB[0] = cropRect.right;
        pRB[1] = pLB[1];

        float qLT[] = new float[2];
        float qRT[] = new float[2];
        float qLB[] = new float[2];
        float qRB[] = new float[2];

        Matrix matrix = new Matrix();
        matrix.postRotate(getRotation(), cropRect.centerX(), cropRect.centerY());
        matrix.mapPoints(qLT, pLT);
        matrix.mapPoints(qRT, pRT);
        matrix.mapPoints(qLB, pLB);
        matrix.mapPoints(qRB, pRB);

        double newX = 0;
        double newY = 0;
        LineSegment lineT = new LineSegment(qLT[0], -qLT[1], qLB[0], -qLB[1]);
        if (lineT.isHorizontal()) {
            newX = deltaYScreen;
            newY = 0;
        } else if (lineT.isVertical()) {
            newX = 0;
            newY = deltaYScreen;
        } else {
            // Here every branch yields −deltaYScreen × (cos θ, −sin θ) for the returned angle θ,
            // the opposite sign of rotateAroundBottomEdge. For example, θ = 30 gives deltaYScreen
            // × (−0.866, 0.5).
            double angle = GeometryUtils.angleFromLine(lineT, GeometryUtils.quadrant(qLT[0] - qLB[0], qLT[1] - qLB[1]));
            if (angle < 90) {
                double a = Math.toRadians(angle);
                if (deltaYScreen < 0) {
                    newX = -(deltaYScreen) * Math.cos(a);
                    newY = (deltaYScreen) * Math.sin(a);
                } else {
                    newX = -(deltaYScreen) * Math.cos(a);
                    newY = (deltaYScreen) * Math.sin(a);
                }
            } else if (angle < 180) {
                double a = Math.toRadians(180 - angle);
                if (deltaYScreen < 0) {
                    newX = (deltaYScreen) * Math.cos(a);
                    newY = (deltaYScreen) * Math.sin(a);
                } else {
                    newX = (deltaYScreen) * Math.cos(a);
                    newY = (deltaYScreen) * Math.sin(a);
                }
            } else if (angle < 270) {
                double a = Math.toRadians(270 - angle);  // quadrant 3
                if (deltaYScreen < 0) {
                    newX = (deltaYScreen) * Math.sin(a);
                    newY = -(deltaYScreen) * Math.cos(a);
                } else {
                    newX = (deltaYScreen) * Math.sin(a);
                    newY = -(deltaYScreen) * Math.cos(a);
                }
            } else {
                double a = Math.toRadians(360 - angle);
                if (deltaYScreen < 0) {
                    newX = -(deltaYScreen) * Math.cos(a);
                    newY = -(deltaYScreen) * Math.sin(a);
                } else {
                    newX = -(deltaYScreen) * Math.cos(a);
                    newY = -(deltaYScreen) * Math.sin(a);
                }
            }
        }

        float nLT[] = new float[2];
        float nRT[] = new float[2];
        nLT[0] = qLT[0] + (float) newX;
        nLT[1] = qLT[1] + (float) newY;
        nRT[0] = qRT[0] + (float) newX;
        nRT[1] = qRT[1] + (float) newY;
        // Only the top corners carry the offset; the bottom corners keep their rotated positions.
        RectF rc = GeometryUtils.boundingRect(nLT, qLB, nRT, qRB);

        matrix.reset();
        matrix.postRotate(-getRotation(), rc.centerX(), rc.centerY());

        matrix.mapPoints(nLT);
        matrix.mapPoints(qLB);
        matrix.mapPoints(nRT);
        matrix.mapPoints(qRB);

        rc = GeometryUtils.boundingRect(nLT, qLB, nRT, qRB);
        // Only the width is tested. At rotation 0 this drag leaves the width unchanged, so the
        // check passes whatever the new height is.
        if (rc.width() >= minCropSize) {
            cropRect = new RectF(rc);
            cropRect.left = Math.min(cropRect.left, cropRect.right); // fix when width is negative
            updateHandles();
        }
    }

    // shifts the rotated bottom corners by the drag delta
    @Override
    public void rotateAroundRightEdge(float deltaYScreen) {
        // Uses the same steps, but the reference segment runs from LB to LT and the offset moves
        // the two bottom corners. With rotation 0 the segment is vertical, so the offset is (0,
        // deltaYScreen): cropRect (100, 100, 300, 200) with a delta of 20 becomes (100, 100, 300,
        // 220).
        float pLT[] = new float[2];
        pLT[0] = cropRect.left;
        pLT[1] = cropRect.top;
        float pRT[] = new float[2];
        pRT[0] = cropRect.right;
        pRT[1] = pLT[1];
        float pLB[] = new float[2];
        pLB[0] = cropRect.left;
        pLB[1] = cropRect.bottom;
        float pRB[] = new float[2];
        pRB[0] = cropRect.right;
        pRB[1] = pLB[1];

        float qLT[] = new float[2];
        float qRT[] = new float[2];
        float qLB[] = new float[2];
        float qRB[] = new float[2];

        Matrix matrix = new Matrix();
        matrix.postRotate(getRotation(), cropRect.centerX(), cropRect.centerY());
        matrix.mapPoints(qLT, pLT);
        matrix.mapPoints(qRT, pRT);
        matrix.mapPoints(qLB, pLB);
        matrix.mapPoints(qRB, pRB);

        double newX = 0;
        double newY = 0;
        LineSegment lineT = new LineSegment(qLB[0], -qLB[1], qLT[0], -qLT[1]);
        if (lineT.isHorizontal()) {
            newX = deltaYScreen;
            newY = 0;
        } else if (lineT.isVertical()) {
            newX = 0;
            newY = deltaYScreen;
        } else {
            // Every branch yields deltaYScreen × (cos θ, −sin θ). For example, θ = 200 gives a =
            // 70 and deltaYScreen × (−0.940, 0.342).
            double angle = GeometryUtils.angleFromLine(lineT, GeometryUtils.quadrant(qLB[0] - qLT[0], qLB[1] - qLT[1]));
            if (angle < 90) {
                double a = Math.toRadians(angle);
                if (deltaYScreen < 0) {
                    newX = deltaYScreen * Math.cos(a);
                    newY = -deltaYScreen * Math.sin(a);
                } else {
                    newX = deltaYScreen * Math.cos(a);
                    newY = -deltaYScreen * Math.sin(a);
                }
            } else if (angle < 180) {
                double a = Math.toRadians(180 - angle);
                if (deltaYScreen < 0) {
                    newX = -deltaYScreen * Math.cos(a);
                    newY = -deltaYScreen * Math.sin(a);
                } else {
                    newX = -deltaYScreen * Math.cos(a);
                    newY = -deltaYScreen * Math.sin(a);
                }
            } else if (angle < 270) {
                double a = Math.toRadians(270 - angle);  // quadrant 3
                if (deltaYScreen < 0) {
                    newX = -deltaYScreen * Math.sin(a);
                    newY = deltaYScreen * Math.cos(a);
                } else {
                    newX = -deltaYScreen * Math.sin(a);
                    newY = deltaYScreen * Math.cos(a);
                }
            } else {
                double a = Math.toRadians(360 - angle);
                if (deltaYScreen < 0) {
                    newX = deltaYScreen * Math.cos(a);
                    newY = deltaYScreen * Math.sin(a);
                } else {
                    newX = deltaYScreen * Math.cos(a);
                    newY = deltaYScreen * Math.sin(a);
                }
            }
        }

        float nLB[] = new float[2];
        float nRB[] = new float[2];
        nLB[0] = qLB[0] + (float) newX;
        nLB[1] = qLB[1] + (float) newY;
        nRB[0] = qRB[0] + (float) newX;
        nRB[1] = qRB[1] + (float) newY;
        // Only the bottom corners carry the offset.
        RectF rc = GeometryUtils.boundingRect(qLT, nLB, qRT, nRB);

        matrix.reset();
        matrix.postRotate(-getRotation(), rc.centerX(), rc.centerY());

        matrix.mapPoints(qLT);
        matrix.mapPoints(nLB);
        matrix.mapPoints(qRT);
        matrix.mapPoints(nRB);

        rc = GeometryUtils.boundingRect(qLT, nLB, qRT, nRB);
        if (rc.width() >= minCropSize) {
            cropRect = new RectF(rc);
            cropRect.left = Math.min(cropRect.left, cropRect.right); // fix when width is negative
            updateHandles();
        }
    }

    // shifts the rotated left corners by the drag delta
    @Override
    public void rotateAroundLeftEdge(float deltaYScreen) {
        // Uses the same steps, with the segment from LT to RT, the quadrant taken from the vector
        // RT to LT, and the offset applied to the two left corners. With rotation 0 the offset is
        // (deltaYScreen, 0): cropRect (100, 100, 300, 200) with a delta of 20 becomes (120, 100,
        // 300, 200).
        float pLT[] = new float[2];
        pLT[0] = cropRect.left;
        pLT[1] = cropRect.top;
        float pRT[] = new float[2];
        pRT[0] = cropRect.right;
        pRT[1] = pLT[1];
        float pLB[] = new float[2];
        pLB[0] = cropRect.left;
        pLB[1] = cropRect.bottom;
        float pRB[] = new float[2];
        pRB[0] = cropRect.right;
        pRB[1] = pLB[1];

        float qLT[] = new float[2];
        float qRT[] = new float[2];
        float qLB[] = new float[2];
        float qRB[] = new float[2];

        Matrix matrix = new Matrix();
        matrix.postRotate(getRotation(), cropRect.centerX(), cropRect.centerY());
        matrix.mapPoints(qLT, pLT);
        matrix.mapPoints(qRT, pRT);
        matrix.mapPoints(qLB, pLB);
        matrix.mapPoints(qRB, pRB);

        double newX = 0;
        double newY = 0;
        LineSegment lineT = new LineSegment(qLT[0], -qLT[1], qRT[0], -qRT[1]);
        if (lineT.isHorizontal()) {
            newX = deltaYScreen;
            newY = 0;
        } else if (lineT.isVertical()) {
            newX = 0;
            newY = deltaYScreen;
        } else {
            // Every branch yields −deltaYScreen × (cos θ, −sin θ). For example, θ = 300 gives a =
            // 60 and deltaYScreen × (−0.5, −0.866).
            double angle = GeometryUtils.angleFromLine(lineT, GeometryUtils.quadrant(qLT[0] - qRT[0], qLT[1] - qRT[1]));
            if (angle < 90) {
                double a = Math.toRadians(angle);
                if (deltaYScreen < 0) {
                    newX = -deltaYScreen * Math.cos(a);
                    newY = deltaYScreen * Math.sin(a);
                } else {
                    newX = -deltaYScreen * Math.cos(a);
                    newY = deltaYScreen * Math.sin(a);
                }
            } else if (angle < 180) {
                double a = Math.toRadians(180 - angle);
                if (deltaYScreen < 0) {
                    newX = deltaYScreen * Math.cos(a);
                    newY = deltaYScreen * Math.sin(a);
                } else {
                    newX = deltaYScreen * Math.cos(a);
                    newY = deltaYScreen * Math.sin(a);
                }
            } else if (angle < 270) {
                double a = Math.toRadians(270 - angle);  // quadrant 3
                if (deltaYScreen < 0) {
                    newX = deltaYScreen * Math.sin(a);
                    newY = -deltaYScreen * Math.cos(a);
                } else {
                    newX = deltaYScreen * Math.sin(a);
                    newY = -deltaYScreen * Math.cos(a);
                }
            } else {
                double a = Math.toRadians(360 - angle);
                if (deltaYScreen < 0) {
                    newX = -deltaYScreen * Math.cos(a);
                    newY = -deltaYScreen * Math.sin(a);
                } else {
                    newX = -deltaYScreen * Math.cos(a);
                    newY = -deltaYScreen * Math.sin(a);
                }
            }
        }

        float nLT[] = new float[2];
        float nLB[] = new float[2];
        nLT[0] = qLT[0] + (float) newX;
        nLT[1] = qLT[1] + (float) newY;
        nLB[0] = qLB[0] + (float) newX;
        nLB[1] = qLB[1] + (float) newY;
        // Only the left corners carry the offset.
        RectF rc = GeometryUtils.boundingRect(nLT, nLB, qRT, qRB);

        matrix.reset();
        matrix.postRotate(-getRotation(), rc.centerX(), rc.centerY());

        matrix.mapPoints(nLT);
        matrix.mapPoints(nLB);
        matrix.mapPoints(qRT);
        matrix.mapPoints(qRB);

        rc = GeometryUtils.boundingRect(nLT, nLB, qRT, qRB);
        if (rc.width() >= minCropSize) {
            cropRect = new RectF(rc);
            cropRect.left = Math.min(cropRect.left, cropRect.right); // fix when width is negative
            updateHandles();
        }
    }

    /**
     * A null originalBounds selects first-time sizing from config and the bitmap. Otherwise the
     * existing rectangle is carried into the new bounds at the same relative center and scaled by
     * the change in bounds width.
     */
    public void layoutCrop(RectF bounds, float zoom) {
        if (originalBounds == null) {
            // Returning before originalBounds is assigned means a later call repeats this
            // first-time sizing.
            if (bitmap == null) return;
            originalBounds = new RectF(bounds);

            float margin = DensityUtils2.dp(AppContextHolder.getContext(), config.marginDp);
            // The shorter side gets the margin and the longer side scales with the aspect. A
            // 800×400 bitmap (aspect 2) with a 100 px margin gives w = 200 and h = 100, and a
            // 400×800 bitmap gives w = 100 and h = 200.
            float aspect = (bitmap.getWidth() * 1F) / bitmap.getHeight();
            float w, h;
            if (aspect <= 1) {
                w = margin;
                h = margin / aspect;
            } else {
                w = margin * aspect;
                h = margin;
            }

            // The rectangle is centered at the given fractions of the bounds. Bounds (0, 0, 1000,
            // 800) with both ratios 0.5 and w = 200, h = 100 give (400, 350, 600, 450).
            cropRect.left = bounds.left + bounds.width() * config.widthRatio - w/2;
            cropRect.top = bounds.top + bounds.height() * config.heightRatio - h/2;
            cropRect.right = cropRect.left + w;
            cropRect.bottom = cropRect.top + h;

            // A zoom of 1 skips zoomCrop and syncs directly. Otherwise, zoomCrop syncs resultRect
            // and handles only when the scaled width is within limits.
            if (zoom != 1F) {
                zoomCrop(zoom);
            } else {
                resultRect.set(cropRect);
                updateHandles();
            }
        } else {
            // keep the crop center at the same relative position inside the new bounds
            float cropWidth = cropRect.width();
            // Example: a crop centered at (500, 400) in originalBounds (0, 0, 1000, 800) has
            // ratios 0.5 and 0.5, so in new bounds (0, 0, 500, 400) its center moves to (250, 200)
            // before scaling.
            float cropHeight = cropRect.height();
            float cropCenterX = cropRect.left + cropWidth / 2;
            float cropCenterY = cropRect.top + cropHeight / 2;
            float cropCenterXRatio = (cropCenterX - originalBounds.left) / originalBounds.width();
            float cropCenterYRatio = (cropCenterY - originalBounds.top) / originalBounds.height();

            cropRect.left = bounds.left + bounds.width() * cropCenterXRatio - cropWidth / 2;
            cropRect.top = bounds.top + bounds.height() * cropCenterYRatio - cropHeight / 2;
            cropRect.right = cropRect.left + cropWidth;
            cropRect.bottom = cropRect.top + cropHeight;
            // Handles and resultRect are synced before zoomCrop because zoomCrop leaves both
            // untouched when it rejects the scale.
            updateHandles();
            resultRect.set(cropRect);

            // The ratio of new to previous bounds width: 500 / 1000 gives 0.5, halving the crop
            // about its new center.
            float newZoom = (float) (bounds.width() * 1.0 / originalBounds.width());
            zoomCrop(newZoom);

            // Stored after the zoom so the next call measures against these bounds.
            originalBounds = new RectF(bounds);
        }
    }

    /**
     * Repeats the first-time sizing with a new config and resets rotation to its initial value. It
     * requires a prior layoutCrop that ran with a bitmap, because it calls set on originalBounds
     * and reads the bitmap size directly.
     */
    public void layoutCropWithConfig(RectF bounds, float zoom, CropConfig config) {
        this.config = config;
        this.rotation = config.initialRotation;

        // Updated in place so that a later layoutCrop measures relayouts against these bounds.
        originalBounds.set(bounds);
        float margin = DensityUtils2.dp(AppContextHolder.getContext(), config.marginDp);
        float aspect = (bitmap.getWidth() * 1F) / bitmap.getHeight();
        float w, h;
        if (aspect <= 1) {
            w = margin;
            h = margin / aspect;
        } else {
            w = margin * aspect;
            h = margin;
        }
        cropRect.left = bounds.left + bounds.width() * config.widthRatio - w/2;
        cropRect.top = bounds.top + bounds.height() * config.heightRatio - h/2;
        cropRect.right = cropRect.left + w;
        cropRect.bottom = cropRect.top + h;

        if (zoom != 1F) {
            zoomCrop(zoom);
        } else {
            resultRect.set(cropRect);
            updateHandles();
        }
    }

    @Override
    public Matrix getRotationMatrix() {
        // Rotates by −rotation around the current crop center, recomputed on each call so it
        // follows moves of cropRect.
        rotationMatrix.setRotate(-rotation, cropRect.centerX(), cropRect.centerY());
        return rotationMatrix;
    }

    /**
     * Turns a two-point gesture about the crop center into a zoom and a rotation. Point 1 is the
     * earlier position and point 2 the later one.
     */
    @Override
    public void rotateToPoints(float x1, float y1, float x2, float y2) {
        float centerX = cropRect.centerX();
        float centerY = cropRect.centerY();

        float x1c = x1 - centerX;
        float y1c = y1 - centerY;

        float x2c = x2 - centerX;
        float y2c = y2 - centerY;

        // Ratio of the distances from the center. Moving from 100 px to 200 px away gives a scale
        // of 2, which zoomCrop applies only if the doubled width stays within limits.
        float scale = (float) (Math.sqrt(x2c*x2c + y2c*y2c) / Math.sqrt(x1c*x1c + y1c*y1c));
        // A point one unit right of the center, so each angle is taken against the horizontal line
        // through the center.
        float bx1 = centerX + 1;

        double angle1 = GeometryUtils.intersectX(
                centerX,
                centerY,
                x1,
                y1,
                bx1,
                centerY);
        double angle2 = GeometryUtils.intersectX(
                centerX,
                centerY,
                x2,
                y2,
                bx1,
                centerY);

        int quad1 = GeometryUtils.quadrant(x1c, y1c);
        int quad2 = GeometryUtils.quadrant(x2c, y2c);

        // Angles whose point lies in quadrant 1 or 2 are negated before the difference is taken,
        // giving the change a sign for the direction of turn.
        double changedAngle = (quad2 == 1 || quad2 == 2) ? -angle2 : angle2;
        changedAngle -= (quad1 == 1 || quad1 == 2) ? -angle1 : angle1;
        // The zoom can be rejected by zoomCrop while the rotation is still added.
        zoomCrop(scale);
        addRotation((float) changedAngle);
    }

    @Override
    public RectF getResultRect() {
        // Returns the live object, not a copy, so changes by the caller alter the stored result.
        return resultRect;
    }

    @Override
    public void translateBy(float dx, float dy) {
        // A pure translation keeps every handle's shape, so all six are offset by the same delta
        // instead of being rebuilt.
        cropRect.offset(dx, dy);
        handleBottomRight.offset(dx, dy);
        handleTopLeft.offset(dx, dy);
        handleLeft.offset(dx, dy);
        handleRight.offset(dx, dy);
        handleTop.offset(dx, dy);
        handleBottom.offset(dx, dy);
        resultRect.set(cropRect);
    }

    @Override
    public void positionCrop(RectF baseRect, float scaleX, float scaleY) {
        cropRect.left = baseRect.left - scaleX;
        cropRect.right = baseRect.right - scaleX;
        cropRect.top = baseRect.top - scaleY;
        cropRect.bottom = baseRect.bottom - scaleY;
        updateHandles();
    }
}
