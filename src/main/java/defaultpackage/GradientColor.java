package defaultpackage;

import android.animation.ArgbEvaluator;

/** The stops of a gradient: their positions (0 to 1) and colors. */
public class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public float[] getPositions() {
        return positions;
    }

    public int[] getColors() {
        return colors;
    }

    /** The gradient part way (0 to 1) from this one to the other, stop by stop. */
    public GradientColor blend(GradientColor other, float progress) {
        int size = Math.min(colors.length, other.colors.length);
        float[] p = new float[size];
        int[] c = new int[size];
        ArgbEvaluator evaluator = new ArgbEvaluator();
        for (int i = 0; i < size; i++) {
            p[i] = positions[i] + (other.positions[i] - positions[i]) * progress;
            c[i] = (Integer) evaluator.evaluate(progress, colors[i], other.colors[i]);
        }
        return new GradientColor(p, c);
    }
}
