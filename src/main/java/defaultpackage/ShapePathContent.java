package defaultpackage;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/** The content that draws one shape path in its layer: the paths before it joined by its mode, filled, in the parent's matrix and alpha. */
public class ShapePathContent implements DrawContent {
    public final LottieDrawable drawable;
    public final AnimationLayer layer;
    public final ShapePath shapePath;
    public final Path path = new Path();
    public final Path drawPath = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<Content> contentsBefore = new ArrayList<>();
    /** The operation joining each path before into the first, by ShapeValue (MERGE only adds). */
    public static final Path.Op[] OPS = {null, Path.Op.UNION, Path.Op.DIFFERENCE, Path.Op.INTERSECT, Path.Op.XOR};

    public ShapePathContent(LottieDrawable drawable, AnimationLayer layer, ShapePath shapePath) {
        this.drawable = drawable;
        this.layer = layer;
        this.shapePath = shapePath;
    }

    @Override
    public String getName() {
        return shapePath.getName();
    }

    @Override
    public void setContents(List<Content> before, List<Content> after) {
        contentsBefore.clear();
        contentsBefore.addAll(before);
    }

    public Path getPath() {
        path.reset();
        boolean first = true;
        for (Content content : contentsBefore) {
            if (content instanceof PathContent) {
                Path before = ((PathContent) content).getPath();
                if (first || shapePath.getMode() == ShapeValue.MERGE) {
                    path.addPath(before);
                } else {
                    path.op(before, OPS[shapePath.getMode().ordinal()]);
                }
                first = false;
            }
        }
        return path;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int alpha) {
        getPath().transform(parentMatrix, drawPath);
        paint.setAlpha(alpha);
        canvas.drawPath(drawPath, paint);
    }
}
