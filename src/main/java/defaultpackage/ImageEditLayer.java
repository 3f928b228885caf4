/*
 * Implements the CropOverlay contract for one image layer: an axis-aligned bounds rect plus a
 * rotation angle in degrees, seven handle squares laid around the bounds, and three bitmaps used
 * for brush editing. Gestures move, scale, rotate or edge-resize the bounds. Each edge resize maps
 * the corners into the rotated frame, shifts one side, maps back, and keeps the result only at or
 * above the minimum size. Brush points are mapped into the unrotated bitmap space and appended to
 * strokePath; rebuildBitmap redraws shaderBitmap plus the whole path into resultBitmap, and
 * saveState commits that result as the next base. The handle rects, paints, path, xfermodes,
 * originalBounds and rotateMatrix are public fields the class never allocates, so the owner must
 * assign them before any method runs.
 */
package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.camera.allentertain.R;

import java.util.ArrayList;

//图片编辑图层
public class ImageEditLayer implements CropOverlay {

    //重绘时使用的底图
    public Bitmap shaderBitmap;
    //新图，画笔进行编辑的图
    public Bitmap resultBitmap;
    //原图，shader拾色引用的图
    public Bitmap originalBitmap;

    //为true时原图是共享的引用，销毁时不回收
    public boolean originalBitmapShared;
    //为true时对外提供原图而不是编辑后的图
    public boolean useAltBitmap;


    /**
     * Drawing target bound to resultBitmap; rebuildBitmap replaces it each time resultBitmap is
     * reallocated, so a held reference goes stale after the next stroke step.
     */
    public Canvas canvas;
    //通用路径
    public Path strokePath;
    /**
     * Brush paint; its shader, mask filter, xfermode and color are all set by setFillMode and
     * setBlurMode, so stroke width should be set before those calls because the blur radius is
     * derived from it.
     */
    public Paint strokePaint;
    /**
     * Paint used only to draw shaderBitmap as the base layer in rebuildBitmap.
     */
    public Paint bitmapPaint;

    /**
     * Transfer mode for shader fill without blur; setFillMode and setBlurMode choose among these
     * three modes from fillMode and blurMode.
     */
    public PorterDuffXfermode shaderXfermode;
    public PorterDuffXfermode blurXfermode;
    /**
     * Used whenever fillMode is not 1, together with the transparent color 0x00ffffff.
     */
    public PorterDuffXfermode eraseXfermode;
    /**
     * Last mask filter built for a blur stroke; rebuilt from the current stroke width every time
     * blur is switched on.
     */
    public BlurMaskFilter blurFilter;

    /**
     * Copy of bounds kept in sync only by translateBy and scaleBounds; placeBounds and the four
     * edge resizes change bounds without touching it.
     */
    public RectF originalBounds;
    /**
     * Smallest width in pixels a resize or scale may produce; the top and bottom edge resizes also
     * apply it to the height.
     */
    public static final int minWidth;

    static {
        // Class initialization reads this resource dimension through AppContextHolder, so a
        // context must be available there before the class is first touched.
        minWidth = AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.scale_smallest_size);
        int defaultSize = EditorConfig.defaultSize;
        DensityUtil.dip2px(AppContextHolder.getContext(), 1.0F);
    }

    /**
     * Upper width limit checked only by scaleBounds; edge resizes may grow the bounds past it.
     */
    public float maxWidth;

    public class Corners {
        public float startX;
        public float startY;
        public float endX;
        public float endY;
    }

    public Corners corners;

    //变换的工具
    public Matrix rotateMatrix;

    // Bounds to be changed
    public RectF bounds;

    public float scale;

    // Defines how the overlay is rotated
    public float rotation;
    public float strokeOffset;

    /**
     * Always returns the constant 1.
     */
    @Override
    public int getType() {
        return 1;
    }


    //画笔的模糊模式和填充模式
    public int blurMode;
    /**
     * A value of 1 selects shader fill from originalBitmap; any other value selects the
     * transparent-color mode.
     */
    public int fillMode;

    public RectF topLeftHandle;
    public RectF bottomLeftHandle;
    public RectF bottomRightHandle;
    public RectF leftMidHandle;
    public RectF rightMidHandle;

    public RectF topMidHandle;
    public RectF bottomMidHandle;

    /**
     * Half the side of each handle square, in pixels, read once from resources at class load.
     */
    public static final int handleSize =
            AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.image_edit_operation_button_size);

    //调整按钮的位置
    public final void layoutHandles() {
        // Each handle becomes a square 2*handleSize wide centered on a corner or edge midpoint;
        // with bounds (0,0,100,50) and handleSize 20 the bottom-right handle is (80,30,120,70).
        // There is no top-right handle.
        float width = handleSize;

        bottomRightHandle.set(bounds.right - width, bounds.bottom - width,
                bounds.right + width, bounds.bottom + width);
        bottomLeftHandle.set(bounds.left - width, bounds.bottom - width,
                bounds.left + width, bounds.bottom + width);
        topLeftHandle.set(bounds.left - width, bounds.top - width, bounds.left + width, bounds.top + width);

        leftMidHandle.set(bounds.left - width, (bounds.bottom + bounds.top) / 2 - width,
                bounds.left + width, (bounds.bottom + bounds.top) / 2 + width);
        rightMidHandle.set(bounds.right - width, (bounds.bottom + bounds.top) / 2 - width,
                bounds.right + width, (bounds.bottom + bounds.top) / 2 + width);

        topMidHandle.set((bounds.left + bounds.right) / 2 - width, bounds.top - width,
                (bounds.left + bounds.right) / 2 + width, bounds.top + width);
        bottomMidHandle.set((bounds.left + bounds.right) / 2 - width, bounds.bottom - width,
                (bounds.left + bounds.right) / 2 + width, bounds.bottom + width);
    }

    //平移
    @Override
    public void translateBy(float dX, float dY) {
        // Handles are offset in place instead of calling layoutHandles, which gives the same
        // result because a pure translation keeps their positions relative to the bounds.
        bounds.offset(dX, dY);
        bottomRightHandle.offset(dX, dY);
        topLeftHandle.offset(dX, dY);
        bottomLeftHandle.offset(dX, dY);
        leftMidHandle.offset(dX, dY);
        rightMidHandle.offset(dX, dY);
        topMidHandle.offset(dX, dY);
        bottomMidHandle.offset(dX, dY);
        // Moving the layer redefines its reference rectangle, so originalBounds follows.
        originalBounds.set(bounds);

    }

    @Override
    public void placeBounds(RectF src, float dX, float dY) {
        // Sets bounds to src shifted by (-dX,-dY): src (100,100,200,150) with dX 20 and dY 10
        // gives (80,90,180,140). Handles are relaid but originalBounds is left alone.
        bounds.left = src.left - dX;
        bounds.right = src.right - dX;
        bounds.top = src.top - dY;
        bounds.bottom = src.bottom - dY;
        layoutHandles();
    }

    /**
     * Editability is not tracked by this layer; the call has no effect.
     */
    @Override
    public void setEditable(boolean isEditable) {

    }

    //拖动右边的大小缩放
    @Override
    public void resizeFromRightEdge(float dX) {
        //取出4个点
        float[] topLeft = new float[]{bounds.left, bounds.top};
        float[] topRight = new float[]{bounds.right, bounds.top};
        float[] bottomLeft = new float[]{bounds.left, bounds.bottom};
        float[] bottomRight = new float[]{bounds.right, bounds.bottom};
        float[] topLeft1 = new float[2];
        float[] topRight1 = new float[2];
        float[] bottomLeft1 = new float[2];
        float[] bottomRight1 = new float[2];

        Matrix matrix = new Matrix();
        // Corners are rotated about the current center to get their on-screen positions, because
        // the drag is along the visible, rotated edge.
        matrix.postRotate(getRotation(), bounds.centerX(), bounds.centerY());
        matrix.mapPoints(topLeft1, topLeft);
        matrix.mapPoints(topRight1, topRight);
        matrix.mapPoints(bottomLeft1, bottomLeft);
        matrix.mapPoints(bottomRight1, bottomRight);

        // Y is negated so the segment is expressed with y growing upward before its orientation is
        // tested.
        LineSegment top = new LineSegment(topLeft1[0], -topLeft1[1], topRight1[0], -topRight1[1]);

        double x = 0, y = 0;
        //水平线
        if (top.isHorizontal()) {
            // With no rotation, for example, dX moves the right corners purely along x: bounds
            // (0,0,100,50) with dX 20 becomes (0,0,120,50).
            y = 0;
            x = dX;
        } else if (top.isVertical()) {//垂直线
            // When the top edge is vertical on screen, the right side lies along y, so dX is
            // applied to y.
            x = 0;
            y = dX;
        } else {
            // For a slanted edge, dX is split into x and y parts using the edge angle, so the
            // right corners slide along the rotated top edge instead of along screen x.
            double angleOnLine = GeometryUtils.angleOnLine(top, GeometryUtils.quadrantOf(topRight1[0] - topLeft1[0], topRight1[1] - topLeft1[1]));
            if (angleOnLine < 90) {
                double radian = Math.toRadians(angleOnLine);
                if (dX < 0) {
                    x = dX * Math.cos(radian);
                    y = -dX * Math.sin(radian);
                } else {
                    x = dX * Math.cos(radian);
                    y = -dX * Math.sin(radian);
                }
            } else if (angleOnLine < 180) {
                double radian = Math.toRadians(180 - angleOnLine);
                if (dX < 0) {
                    x = -dX * Math.cos(radian);
                    y = -dX * Math.sin(radian);
                } else {
                    x = -dX * Math.cos(radian);
                    y = -dX * Math.sin(radian);
                }
            } else if (angleOnLine < 270) {
                double radian = Math.toRadians(270 - angleOnLine);
                if (dX < 0) {
                    x = -dX * Math.sin(radian);
                    y = dX * Math.cos(radian);
                } else {
                    x = -dX * Math.sin(radian);
                    y = dX * Math.cos(radian);
                }
            } else {
                double radian = Math.toRadians(360 - angleOnLine);
                if (dX < 0) {
                    x = dX * Math.cos(radian);
                    y = dX * Math.sin(radian);
                } else {
                    x = dX * Math.cos(radian);
                    y = dX * Math.sin(radian);
                }
            }
        }

        // Only the two right corners move, which keeps the left side anchored in the rotated
        // frame.
        topRight1 = new float[]{topRight1[0] + (float) x, topRight1[1] + (float) y};
        bottomRight1 = new float[]{bottomRight1[0] + (float) x, bottomRight1[1] + (float) y};
        RectF tmp = GeometryUtils.boundsOf(topLeft1, bottomLeft1, topRight1, bottomRight1);
        matrix.reset();
        // The moved corners are rotated back about the center of their new box to recover an
        // unrotated rect, which is why the layer's center can shift as one side is dragged.
        matrix.postRotate(-getRotation(), tmp.centerX(), tmp.centerY());
        matrix.mapPoints(topLeft1);
        matrix.mapPoints(bottomLeft1);
        matrix.mapPoints(topRight1);
        matrix.mapPoints(bottomRight1);

        tmp = GeometryUtils.boundsOf(topLeft1, bottomLeft1, topRight1, bottomRight1);
        // A result narrower than minWidth is dropped: bounds and handles stay as they were and no
        // error is reported.
        if (tmp.width() >= minWidth) {
            bounds = new RectF(tmp);
            // Keeps left from exceeding right before the handles are relaid.
            bounds.left = Math.min(bounds.left, bounds.right);
            layoutHandles();
        }

    }

    @Override
    public void resizeFromLeftEdge(float dX) {
        float[] topLeft = new float[]{bounds.left, bounds.top};
        float[] topRight = new float[]{bounds.right, bounds.top};
        float[] bottomLeft = new float[]{bounds.left, bounds.bottom};
        float[] bottomRight = new float[]{bounds.right, bounds.bottom};
        float[] topLeft1 = new float[2];
        float[] topRight1 = new float[2];
        float[] bottomLeft1 = new float[2];
        float[] bottomRight1 = new float[2];

        Matrix matrix = new Matrix();
        matrix.postRotate(getRotation(), bounds.centerX(), bounds.centerY());
        //旋转这四个点
        matrix.mapPoints(topLeft1, topLeft);
        matrix.mapPoints(topRight1, topRight);
        matrix.mapPoints(bottomLeft1, bottomLeft);
        matrix.mapPoints(bottomRight1, bottomRight);

        // Uses the same top edge as the right resize; the angle is taken with the edge vector
        // reversed, from top-right to top-left, so the signs below point outward on the left.
        LineSegment top = new LineSegment(topLeft1[0], -topLeft1[1], topRight1[0], -topRight1[1]);

        double x = 0, y = 0;
        //水平线
        if (top.isHorizontal()) {
            y = 0;
            x = dX;
        } else if (top.isVertical()) {//垂直线
            x = 0;
            y = dX;
        } else {
            //偏移角
            double angleOnLine = GeometryUtils.angleOnLine(top, GeometryUtils.quadrantOf(topLeft1[0] - topRight1[0],
                    topLeft1[1] - topRight1[1]));
            if (angleOnLine < 90) {
                double radian = Math.toRadians(angleOnLine);
                if (dX < 0) {
                    x = -dX * Math.cos(radian);
                    y = dX * Math.sin(radian);
                } else {
                    x = -dX * Math.cos(radian);
                    y = dX * Math.sin(radian);
                }
            } else if (angleOnLine < 180) {
                double radian = Math.toRadians(180 - angleOnLine);
                if (dX < 0) {
                    x = dX * Math.cos(radian);
                    y = dX * Math.sin(radian);
                } else {
                    x = dX * Math.cos(radian);
                    y = dX * Math.sin(radian);
                }
            } else if (angleOnLine < 270) {
                double radian = Math.toRadians(270 - angleOnLine);
                if (dX < 0) {
                    x = dX * Math.sin(radian);
                    y = -dX * Math.cos(radian);
                } else {
                    x = dX * Math.sin(radian);
                    y = -dX * Math.cos(radian);
                }
            } else {
                double radian = Math.toRadians(360 - angleOnLine);
                if (dX < 0) {
                    x = -dX * Math.cos(radian);
                    y = -dX * Math.sin(radian);
                } else {
                    x = -dX * Math.cos(radian);
                    y = -dX * Math.sin(radian);
                }
            }
        }

        // Only the left corners move, so the right side stays put; with no rotation, dX -10 on
        // (0,0,100,50) gives (-10,0,100,50).
        topLeft1 = new float[]{topLeft1[0] + (float) x, topLeft1[1] + (float) y};
        bottomLeft1 = new float[]{bottomLeft1[0] + (float) x, bottomLeft1[1] + (float) y};
        //根据调整后的四个点取外框
        RectF tmp = GeometryUtils.boundsOf(topLeft1, bottomLeft1, topRight1, bottomRight1);
        matrix.reset();
        matrix.postRotate(-getRotation(), tmp.centerX(), tmp.centerY());
        //调整后的box
        matrix.mapPoints(topLeft1);
        matrix.mapPoints(bottomLeft1);
        matrix.mapPoints(topRight1);
        matrix.mapPoints(bottomRight1);

        tmp = GeometryUtils.boundsOf(topLeft1, bottomLeft1, topRight1, bottomRight1);

        // Like the right resize, only the width is checked here.
        if (tmp.width() >= minWidth) {
            bounds = new RectF(tmp);
            bounds.left = Math.min(bounds.left, bounds.right);
            layoutHandles();
        }

    }

    @Override
    public void resizeFromTopEdge(float dY) {
        //最旧的那四个点
        float[] topLeft = new float[]{bounds.left, bounds.top};
        float[] topRight = new float[]{bounds.right, bounds.top};
        float[] bottomLeft = new float[]{bounds.left, bounds.bottom};
        float[] bottomRight = new float[]{bounds.right, bounds.bottom};
        float[] topLeft1 = new float[2];
        float[] topRight1 = new float[2];
        float[] bottomLeft1 = new float[2];
        float[] bottomRight1 = new float[2];

        Matrix matrix = new Matrix();
        matrix.postRotate(getRotation(), bounds.centerX(), bounds.centerY());
        matrix.mapPoints(topLeft1, topLeft);
        matrix.mapPoints(topRight1, topRight);
        matrix.mapPoints(bottomLeft1, bottomLeft);
        matrix.mapPoints(bottomRight1, bottomRight);

        // Moving the top edge means moving along the left side, so the segment runs from top-left
        // to bottom-left; with no rotation it is vertical and dY is applied to y.
        LineSegment top = new LineSegment(topLeft1[0], -topLeft1[1], bottomLeft1[0], -bottomLeft1[1]);

        double x = 0, y = 0;
        //水平线
        if (top.isHorizontal()) {
            y = 0;
            x = dY;
        } else if (top.isVertical()) {//垂直线
            x = 0;
            y = dY;
        } else {
            double angleOnLine = GeometryUtils.angleOnLine(top, GeometryUtils.quadrantOf(topLeft1[0] - bottomLeft1[0], topLeft1[1] - bottomLeft1[1]));
            if (angleOnLine < 90) {
                double radian = Math.toRadians(angleOnLine);
                if (dY < 0) {
                    x = -dY * Math.cos(radian);
                    y = dY * Math.sin(radian);
                } else {
                    x = -dY * Math.cos(radian);
                    y = dY * Math.sin(radian);
                }
            } else if (angleOnLine < 180) {
                double radian = Math.toRadians(180 - angleOnLine);
                if (dY < 0) {
                    x = dY * Math.cos(radian);
                    y = dY * Math.sin(radian);
                } else {
                    x = dY * Math.cos(radian);
                    y = dY * Math.sin(radian);
                }
            } else if (angleOnLine < 270) {
                double radian = Math.toRadians(270 - angleOnLine);
                if (dY < 0) {
                    x = dY * Math.sin(radian);
                    y = -dY * Math.cos(radian);
                } else {
                    x = dY * Math.sin(radian);
                    y = -dY * Math.cos(radian);
                }
            } else {
                double radian = Math.toRadians(360 - angleOnLine);
                if (dY < 0) {
                    x = -dY * Math.cos(radian);
                    y = -dY * Math.sin(radian);
                } else {
                    x = -dY * Math.cos(radian);
                    y = -dY * Math.sin(radian);
                }
            }
        }

        // Only the top corners move: with no rotation, dY 10 on (0,0,100,50) gives (0,10,100,50),
        // a height of 40.
        topLeft1 = new float[]{topLeft1[0] + (float) x, topLeft1[1] + (float) y};
        topRight1 = new float[]{topRight1[0] + (float) x, topRight1[1] + (float) y};
        RectF tmp = GeometryUtils.boundsOf(topLeft1, bottomLeft1, topRight1, bottomRight1);
        matrix.reset();
        matrix.postRotate(-getRotation(), tmp.centerX(), tmp.centerY());
        matrix.mapPoints(topLeft1);
        matrix.mapPoints(bottomLeft1);
        matrix.mapPoints(topRight1);
        matrix.mapPoints(bottomRight1);

        tmp = GeometryUtils.boundsOf(topLeft1, bottomLeft1, topRight1, bottomRight1);
        // Vertical resizes reject the result if either the width or the height falls below
        // minWidth.
        if (tmp.width() >= minWidth && tmp.height() >= minWidth) {
            bounds = new RectF(tmp);
            bounds.left = Math.min(bounds.left, bounds.right);
            layoutHandles();
        }
    }

    @Override
    public void resizeFromBottomEdge(float dY) {
        float[] topLeft = new float[]{bounds.left, bounds.top};
        float[] topRight = new float[]{bounds.right, bounds.top};
        float[] bottomLeft = new float[]{bounds.left, bounds.bottom};
        float[] bottomRight = new float[]{bounds.right, bounds.bottom};
        float[] topLeft1 = new float[2];
        float[] topRight1 = new float[2];
        float[] bottomLeft1 = new float[2];
        float[] bottomRight1 = new float[2];

        Matrix matrix = new Matrix();
        matrix.postRotate(getRotation(), bounds.centerX(), bounds.centerY());
        matrix.mapPoints(topLeft1, topLeft);
        matrix.mapPoints(topRight1, topRight);
        matrix.mapPoints(bottomLeft1, bottomLeft);
        matrix.mapPoints(bottomRight1, bottomRight);

        // The side segment runs bottom-left to top-left, the reverse of the top resize, so the
        // same angle branches yield movement of the bottom corners.
        LineSegment top = new LineSegment(bottomLeft1[0], -bottomLeft1[1], topLeft1[0], -topLeft1[1]);

        double x = 0, y = 0;
        //水平线
        if (top.isHorizontal()) {
            y = 0;
            x = dY;
        } else if (top.isVertical()) {//垂直线
            x = 0;
            y = dY;
        } else {
            double angleOnLine = GeometryUtils.angleOnLine(top, GeometryUtils.quadrantOf(bottomLeft1[0] - topLeft1[0], bottomLeft1[1] - topLeft1[1]));
            if (angleOnLine < 90) {
                double radian = Math.toRadians(angleOnLine);
                if (dY < 0) {
                    x = dY * Math.cos(radian);
                    y = -dY * Math.sin(radian);
                } else {
                    x = dY * Math.cos(radian);
                    y = -dY * Math.sin(radian);
                }
            } else if (angleOnLine < 180) {
                double radian = Math.toRadians(180 - angleOnLine);
                if (dY < 0) {
                    x = -dY * Math.cos(radian);
                    y = -dY * Math.sin(radian);
                } else {
                    x = -dY * Math.cos(radian);
                    y = -dY * Math.sin(radian);
                }
            } else if (angleOnLine < 270) {
                double radian = Math.toRadians(270 - angleOnLine);
                if (dY < 0) {
                    x = -dY * Math.sin(radian);
                    y = dY * Math.cos(radian);
                } else {
                    x = -dY * Math.sin(radian);
                    y = dY * Math.cos(radian);
                }
            } else {
                double radian = Math.toRadians(360 - angleOnLine);
                if (dY < 0) {
                    x = dY * Math.cos(radian);
                    y = dY * Math.sin(radian);
                } else {
                    x = dY * Math.cos(radian);
                    y = dY * Math.sin(radian);
                }
            }
        }

        // Only the bottom corners move; with no rotation, dY 10 on (0,0,100,50) gives
        // (0,0,100,60).
        bottomLeft1 = new float[]{bottomLeft1[0] + (float) x, bottomLeft1[1] + (float) y};
        bottomRight1 = new float[]{bottomRight1[0] + (float) x, bottomRight1[1] + (float) y};
        RectF tmp = GeometryUtils.boundsOf(topLeft1, bottomLeft1, topRight1, bottomRight1);
        matrix.reset();
        matrix.postRotate(-getRotation(), tmp.centerX(), tmp.centerY());
        matrix.mapPoints(topLeft1);
        matrix.mapPoints(bottomLeft1);
        matrix.mapPoints(topRight1);
        matrix.mapPoints(bottomRight1);

        tmp = GeometryUtils.boundsOf(topLeft1, bottomLeft1, topRight1, bottomRight1);
        if (tmp.width() >= minWidth && tmp.height() >= minWidth) {
            bounds = new RectF(tmp);
            bounds.left = Math.min(bounds.left, bounds.right);
            layoutHandles();
        }
    }

    //按比例缩放
    @Override
    public void scaleBounds(float scaleFactor) {

        Matrix matrix = new Matrix();
        // Scaling is about the bounds center: factor 1.2 on (0,0,100,50), center (50,25), gives
        // (-10,-5,110,55), width 120.
        matrix.setScale(scaleFactor, scaleFactor, bounds.centerX(), bounds.centerY());

        RectF tmp = new RectF();
        matrix.mapRect(tmp, bounds);

        //限制最小值和最大值
        if (tmp.width() < minWidth) {
            return;
        }
        if (tmp.width() > maxWidth) {
            return;
        }

        bounds = tmp;
        originalBounds.set(bounds);

        layoutHandles();

    }

    @Override
    public void addRotation(float rotation) {
        // Degrees accumulate without wrapping; bounds and handles are not changed, and the
        // rotation takes effect through getRotateMatrix and the resize and stroke mappings.
        this.rotation = rotation + this.rotation;

    }


    @Override
    public RectF getOriginalBounds() {
        return originalBounds;
    }

    @Override
    public void scaleAndRotateTo(float x0, float y0, float x1, float y1) {
        float cx = bounds.centerX();
        float cy = bounds.centerY();

        float dx0 = x0 - cx;
        float dy0 = y0 - cy;

        float dx1 = x1 - cx;
        float dy1 = y1 - cy;

        // Scale is the ratio of the two points' distances from the bounds center: center (50,25)
        // with start (100,25) and end (150,25) gives 100/50 = 2. A start point on the center makes
        // the divisor zero.
        float scale = (float) (Math.sqrt(dx1 * dx1 + dy1 * dy1) / Math.sqrt(dx0 * dx0 + dy0 * dy0));

        // Both angles are measured at the center against the ray toward (cx+1, cy).
        double angle0 = GeometryUtils.angleBetween(cx, cy, x0, y0, cx + 1, cy);
        double angle1 = GeometryUtils.angleBetween(cx, cy, x1, y1, cx + 1, cy);

        int q0 = GeometryUtils.quadrantOf(dx0, dy0);
        int q1 = GeometryUtils.quadrantOf(dx1, dy1);

        // For points in quadrant 1 or 2 the angle is negated, and delta is the end angle minus the
        // start angle under that sign rule.
        double delta = q1 == 1 || q1 == 2 ? -angle1 : angle1;
        delta -= q0 == 1 || q0 == 2 ? -angle0 : angle0;

        //缩放+旋转
        scaleBounds(scale);
        addRotation((float) delta);
    }

    @Override
    public Matrix getRotateMatrix() {
        // Overwrites and returns the shared rotateMatrix, so every caller gets the same instance
        // and a later call changes what an earlier caller holds.
        rotateMatrix.setRotate(-rotation, bounds.centerX(), bounds.centerY());
        return rotateMatrix;
    }

    @Override
    public Bitmap getActiveBitmap() {
        // With useAltBitmap set, callers get the unedited originalBitmap instead of the brush
        // result.
        return useAltBitmap ? originalBitmap : resultBitmap;
    }


    public class StrokeRecord {

        public StrokeRecord(Path path, Paint paint) {
            new Path(path);
            new Paint(paint);
        }
    }

    //记录历史记录
    public ArrayList<StrokeRecord> history;

    @Override
    public RectF getTopLeftHandle() {
        return topLeftHandle;
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public float getStrokeOffset() {
        return strokeOffset;
    }

    @Override
    public RectF getBottomLeftHandle() {
        return bottomLeftHandle;
    }

    @Override
    public RectF getRightMidHandle() {
        return rightMidHandle;
    }

    public Corners getCorners() {
        return corners;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public RectF getLeftMidHandle() {
        return leftMidHandle;
    }

    @Override
    public RectF getBottomMidHandle() {
        return bottomMidHandle;
    }

    @Override
    public RectF getTopMidHandle() {
        return topMidHandle;
    }

    @Override
    public RectF getBottomRightHandle() {
        return bottomRightHandle;
    }

    @Override
    public RectF getBounds() {
        return bounds;
    }

    public void setFillMode(int m) {
        fillMode = m;
        if(fillMode == 1){
            // The original is scaled to the truncated bounds size, the same size rebuildBitmap
            // uses for resultBitmap, so shader pixels line up with the canvas coordinates.
            BitmapShader bitmapShader = new BitmapShader(Bitmap.createScaledBitmap(originalBitmap,
                    (int) bounds.width(),
                    (int) bounds.height(),true), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            strokePaint.setShader(bitmapShader);
            if(blurMode == 1){
                // The blur radius is half the stroke width, so a 40 px brush gets a 20 px soft
                // edge.
                blurFilter = new BlurMaskFilter(strokePaint.getStrokeWidth() / 2, BlurMaskFilter.Blur.NORMAL);
                strokePaint.setMaskFilter(blurFilter);
                strokePaint.setXfermode(blurXfermode);
                // Opaque white keeps the shader's own colors and alpha at full strength.
                strokePaint.setColor(Color.WHITE);
            }else {
                strokePaint.setMaskFilter(null);
                strokePaint.setXfermode(shaderXfermode);
                strokePaint.setColor(Color.WHITE);
            }
        }else {
            // In any mode other than 1 the shader is cleared and strokes draw the transparent
            // color 0x00ffffff through eraseXfermode.
            strokePaint.setShader(null);
            strokePaint.setXfermode(eraseXfermode);
            if(blurMode == 1){
                // The radius is floored at 1 because BlurMaskFilter rejects a non-positive radius;
                // a stroke width of 1 gives 0.5, raised to 1.
                float blurRadius = Math.max(1,strokePaint.getStrokeWidth()/2);
                blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
                strokePaint.setMaskFilter(blurFilter);
                strokePaint.setColor(0x00ffffff);
            }else {
                strokePaint.setMaskFilter(null);
                strokePaint.setColor(0x00ffffff);
            }
        }
    }
    public void setBlurMode(int m) {
        blurMode = m;
        // Only the mask filter, xfermode and color are updated; the shader from the last
        // setFillMode stays on the paint, so fill mode 1 needs setFillMode to have run at least
        // once.
        if(blurMode == 1){
            try{
                blurFilter = new BlurMaskFilter(strokePaint.getStrokeWidth() / 2, BlurMaskFilter.Blur.NORMAL);
                strokePaint.setMaskFilter(blurFilter);
                if(fillMode == 1){
                    strokePaint.setXfermode(blurXfermode);
                    strokePaint.setColor(Color.WHITE);
                }else {
                    strokePaint.setXfermode(eraseXfermode);
                    strokePaint.setColor(0x00ffffff);
                }
            }catch (Exception e){

            }

        }else {
            strokePaint.setMaskFilter(null);
            if(fillMode == 1){
                strokePaint.setXfermode(shaderXfermode);
                strokePaint.setColor(Color.WHITE);
            }else {
                strokePaint.setXfermode(eraseXfermode);
                strokePaint.setColor(0x00ffffff);
            }
        }
    }

    public void moveStrokeTo(float x, float y) {

        Matrix matrix = new Matrix();
        // The point is rotated by -rotation about the center of a width×height box at the origin,
        // the space of resultBitmap; with rotation 90 and a 100×100 box, (100,50) maps to (50,0).
        matrix.setRotate(-rotation, bounds.width() / 2f, bounds.height() / 2f);
        float[] srcPoint = new float[]{x, y};
        float[] newPoint = new float[2];
        matrix.mapPoints(newPoint, srcPoint);
        // Starts a new subpath; earlier subpaths since the last saveState stay in strokePath and
        // are redrawn too.
        strokePath.moveTo(newPoint[0], newPoint[1]);
        rebuildBitmap();
    }

    public void curveStrokeTo(float x, float y, float x2, float y2) {

        Matrix matrix = new Matrix();
        matrix.setRotate(-rotation, bounds.width() / 2f, bounds.height() / 2f);
        float[] srcPoint = new float[]{x, y};
        float[] srcPoint2 = new float[]{x2, y2};
        float[] newPoint = new float[2];
        float[] newPoint2 = new float[2];
        matrix.mapPoints(newPoint, srcPoint);
        matrix.mapPoints(newPoint2, srcPoint2);

        // The curve ends at the midpoint of the two mapped points with the first as control, so
        // consecutive calls join smoothly: mapped (10,10) and (20,30) end at (15,20).
        float endX = (newPoint[0] + newPoint2[0]) / 2;
        float endY = (newPoint[1] + newPoint2[1]) / 2;
        strokePath.quadTo(newPoint[0], newPoint[1], endX, endY);
        rebuildBitmap();
    }



    public void rebuildBitmap() {
        // The old result bitmap is released after the size check, so each stroke step reallocates
        // a full ARGB bitmap at the current bounds size.

        int width = (int)bounds.width();
        int height = (int)bounds.height();

        if(width>0&&height>0){
            resultBitmap.recycle();
            resultBitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(resultBitmap);

            //绘制底图
            canvas.drawBitmap(shaderBitmap, null, new Rect(0, 0, width, height), bitmapPaint);
            //再次绘制path
            canvas.drawPath(strokePath, strokePaint);
        }
    }

    public float getStrokeRadius() {
        // Half the stroke width, the same value used as the blur radius.
        return strokePaint.getStrokeWidth() / 2;
    }

    //把当前笔画存入历史记录，并以编辑后的图作为新的底图
    public void saveState() {
        // The history list is created on the first save.
        if (history == null) {
            history = new ArrayList<>();
        }
        history.add(new StrokeRecord(strokePath, strokePaint));
        //重置path
        strokePath.reset();
        shaderBitmap.recycle();
        // The edited result becomes the new base, so later strokes draw over the committed pixels;
        // it should follow a rebuildBitmap so resultBitmap holds the finished stroke.
        shaderBitmap = resultBitmap.copy(Bitmap.Config.ARGB_8888,true);
    }
    public void setUseAltBitmap(boolean useAltBitmap) {
        this.useAltBitmap = useAltBitmap;
    }

    public boolean isUseAltBitmap() {
        return useAltBitmap;
    }

    @Override
    public void onDestroy() {
        // A shared original belongs to someone else and is not recycled here.
        if (!originalBitmapShared && originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        // Null and isRecycled checks make repeated onDestroy calls have no further effect.
        if (shaderBitmap != null && !shaderBitmap.isRecycled()) {
            shaderBitmap.recycle();
        }
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
        }
    }
}
