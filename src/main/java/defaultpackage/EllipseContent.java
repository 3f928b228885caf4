/*
 * Supplies an animated ellipse outline as a Path for a Lottie layer. Position and size animations
 * are registered with the layer, and this object listens to them. Any change marks the cached path
 * invalid and asks the drawable to redraw. The next getPath call rebuilds the path from four cubic
 * Bézier quarter arcs, moves it to the current position and applies the trim path chosen in
 * setContents. Value callbacks can override position or size.
 */
package defaultpackage;

import android.graphics.Path;
import android.graphics.PointF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class EllipseContent
        implements PathContent, Sequence.AnimationListener, KeyPathElement {
    public final String name;
    public final LottieDrawable lottieDrawable;
    //  椭圆位置
    public final Sequence<?, PointF> position;
    //  椭圆尺寸
    public final Sequence<?, PointF> size;
    public final ShapeEllipse shape;

    /**
     * getPath resets and refills this one instance and returns it each time, so callers share it.
     */
    public final Path path = new Path();
    @Nullable
    public TrimPath trimPath;
    /**
     * False until the first build and after each invalidation. While it is true, getPath returns
     * the cached path without any work.
     */
    public boolean isPathValid;

    public EllipseContent(
            LottieDrawable lottieDrawable, BaseLayer layer, ShapeEllipse ellipse) {
        name = ellipse.getName();
        this.lottieDrawable = lottieDrawable;
        position = ellipse.getPosition().createAnimation();
        size = ellipse.getSize().createAnimation();
        shape = ellipse;

        // Registering with the layer lets the layer advance these animations, and the listeners
        // route each change to onValueChanged.
        layer.addAnimation(this.position);
        layer.addAnimation(this.size);
        this.position.addUpdateListener(this);
        this.size.addUpdateListener(this);
    }

    public final void invalidatePath() {
        isPathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        invalidatePath();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // The shape is rebuilt only after a position, size or trim change has cleared the flag.
        if (isPathValid) {
            return path;
        }
        //  重置
        path.reset();

        //  获取设置的尺寸
        PointF sizeValue = size.getValue();
        //  计算水平的一半
        float halfWidth = sizeValue.x / 2f;
        //  计算垂直的一半
        float halfHeight = sizeValue.y / 2f;
        //  f的水平值
        float ellipseMagicAmountX = 0.55228f * halfWidth;
        //  f的垂直值
        float ellipseMagicAmountY = 0.55228f * halfHeight;
        //  重置path，好像多余了
        path.reset();
        // Both branches start at the top point (0, -halfHeight) and trace the same ellipse centred
        // on the origin. Here the path goes left first, which is counter-clockwise on a y-down
        // canvas. The other branch goes right first. Direction matters when a trim path cuts the
        // outline.
        if (shape.isReversed()) {
            //  多线条时：moveTo()指设置线条的起始点，不和画笔绘制产生连线
            path.moveTo(0, -halfHeight);
            /**
             * 创建依据最后一个点的3维贝塞尔曲线
             * 如果画布上之前有其他点（存在上一个点），
             * 则画一条从最后一个点到目标点（x2,y2）的线
             * 否则，画线移动到这个（x2,y2）点。
             * cx1 -> 1个控制点的X坐标
             * cy1 -> 1个控制点的Y坐标
             * cx2 -> 2个控制点的X坐标
             * cy2 -> 2个控制点的Y坐标
             * x2  -> 最后一个尖点的X坐标
             * y2  -> 最后一个尖点的Y坐标
             */
            path.cubicTo(
                    -ellipseMagicAmountX,
                    -halfHeight,
                    -halfWidth,
                    -ellipseMagicAmountY,
                    -halfWidth,
                    0);
            path.cubicTo(
                    -halfWidth,
                    ellipseMagicAmountY,
                    -ellipseMagicAmountX,
                    halfHeight,
                    0,
                    halfHeight);
            path.cubicTo(
                    ellipseMagicAmountX,
                    halfHeight,
                    halfWidth,
                    ellipseMagicAmountY,
                    halfWidth,
                    0);
            path.cubicTo(
                    halfWidth,
                    -ellipseMagicAmountY,
                    ellipseMagicAmountX,
                    -halfHeight,
                    0,
                    -halfHeight);
        } else {
            // Each control point sits 0.55228 of a half-axis from an end point, which closely
            // follows a quarter ellipse. For example, size 100 x 60 gives half-axes 50 and 30, and
            // control offsets 27.614 and 16.568.
            path.moveTo(0, -halfHeight);
            path.cubicTo(
                    ellipseMagicAmountX,
                    -halfHeight,
                    halfWidth,
                    -ellipseMagicAmountY,
                    halfWidth,
                    0);
            path.cubicTo(
                    halfWidth,
                    ellipseMagicAmountY,
                    ellipseMagicAmountX,
                    halfHeight,
                    0,
                    halfHeight);
            path.cubicTo(
                    -ellipseMagicAmountX,
                    halfHeight,
                    -halfWidth,
                    ellipseMagicAmountY,
                    -halfWidth,
                    0);
            path.cubicTo(
                    -halfWidth,
                    -ellipseMagicAmountY,
                    -ellipseMagicAmountX,
                    -halfHeight,
                    0,
                    -halfHeight);
        }

        // The shape is built around the origin and then offset, so the position value is the
        // ellipse centre.
        PointF positionValue = position.getValue();
        //  沿着指定的x和y轴移动
        path.offset(positionValue.x, positionValue.y);
        //  闭合
        path.close();
        //  修剪路径
        PathUtils.applyTrim(path, trimPath);
        //  设置有效值
        isPathValid = true;
        return path;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only trim paths listed before this shape in the group apply to it. If several qualify,
        // the last one is kept, but this object listens to each of them.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPath) {
                TrimPath trimPath = (TrimPath) content;
                //  相同时处理
                if (trimPath.getType() == ShapeTrimPath.Type.Simultaneously) {
                    this.trimPath = trimPath;
                    this.trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                               KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable NodeCallback<T> callback) {
        // Matching is by reference to the PropertyKeys constants, and any other property is
        // ignored. The cast is unchecked, so the callback must produce PointF values.
        if (property == PropertyKeys.POSITION) {
            position.setValueCallback((NodeCallback<PointF>) callback);
        } else if (property == PropertyKeys.SIZE) {
            size.setValueCallback((NodeCallback<PointF>) callback);
        }
    }
}
