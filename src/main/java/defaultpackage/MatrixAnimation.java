/*
 * Animates a view transform by linearly blending each of the nine matrix values from the start
 * matrix to the end matrix. The constructor and setters copy the given matrices and cache their
 * values. applyTransformation writes the blended values into the transformation's matrix on each
 * frame.
 */
package defaultpackage;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation that interpolates the transformation matrix between two matrices.
 */
public class MatrixAnimation extends Animation {
    public Matrix fromMatrix = new Matrix();
    public Matrix toMatrix = new Matrix();

    public float[] fromValues = new float[9];
    public float[] toValues = new float[9];
    public float[] currentValues = new float[9];

    /**
     * Both arguments are copied with set, so later changes to the caller's matrices do not affect
     * the animation. Null arguments are rejected.
     */
    public MatrixAnimation(Matrix from, Matrix to) {
        if (from == null) {
            throw new IllegalArgumentException("Argument 'from' can not be null!");
        }

        if (to == null) {
            throw new IllegalArgumentException("Argument 'to' can not be null!");
        }

        this.fromMatrix.set(from);
        this.fromMatrix.getValues(this.fromValues);
        this.fromMatrix.getValues(this.currentValues);

        this.toMatrix.set(to);
        this.toMatrix.getValues(this.toValues);
    }

    public void setToMatrix(Matrix toMatrix) {
        this.toMatrix.set(toMatrix);
        this.toMatrix.getValues(this.toValues);
    }

    public void setFromMatrix(Matrix fromMatrix) {
        this.fromMatrix.set(fromMatrix);
        this.fromMatrix.getValues(this.fromValues);
        this.fromMatrix.getValues(this.currentValues);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        if (transformation == null) {
            return;
        }

        // Only entries that differ are recomputed, and equal entries keep their start value in
        // currentValues. For example, a scale going from 1 to 3 gives 2 at time 0.5.
        for (int i = 0; i < 9; ++i) {
            if (this.fromValues[i] != this.toValues[i]) {
                this.currentValues[i] = this.fromValues[i] + ((this.toValues[i] - this.fromValues[i]) * interpolatedTime);
            }
        }
        transformation.getMatrix().setValues(this.currentValues);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public boolean willChangeTransformationMatrix() {
        return true;
    }
}
