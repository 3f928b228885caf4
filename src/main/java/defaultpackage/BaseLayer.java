package defaultpackage;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

/** A layer of a Lottie animation: its model, its animated transform, and the animations its contents add (Lottie's BaseLayer). */
public abstract class BaseLayer extends AnimationLayer implements Sequence.AnimationListener {
    public final LottieDrawable lottieDrawable;
    public final Layer layerModel;
    /** The layer's animated transform. */
    public final AnimatableTransform scaleX;
    public final Matrix boundsMatrix = new Matrix();

    public BaseLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
        scaleX = new AnimatableTransform(layerModel.getTransform());
        scaleX.addAnimationsToLayer(this);
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    public abstract void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
        boundsMatrix.preConcat(scaleX.getMatrix());
    }

    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
        scaleX.applyValueCallback(property, callback);
    }

    public <T> void addValueCallback(T property, NodeCallback<T> callback) {
        addValueCallback(property, (ValueCallback<T>) callback);
    }
}
