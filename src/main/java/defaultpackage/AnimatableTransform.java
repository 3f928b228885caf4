/*
 * Holds one animated Sequence for each transform property of a shape group: anchor point,
 * position, scale, rotation, opacity, plus two optional ones built from the group's skew and skew
 * angle. It turns their current values into a Matrix. Callers drive all the sequences together
 * through setProgress, register them with a layer or a listener, and may override any one of them
 * through applyValueCallback. Both matrix methods reuse the single matrix field, so each call
 * overwrites the matrix an earlier call returned.
 */
package defaultpackage;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.annotation.Nullable;

public class AnimatableTransform {
   /**
    * Built from the group's skew angle and null when the group has none, so every use below checks
    * it first.
    */
   @Nullable
   public final Sequence<?, Float> endOpacity;
   public final Sequence<PointF, PointF> anchorPoint;
   public final Sequence<?, PointF> position;
   public final Sequence<Size, Size> scale;
   /**
    * Built from the group's skew and null when the group has none.
    */
   @Nullable
   public final Sequence<?, Float> startOpacity;
   public final Sequence<Float, Float> rotation;
   public final Sequence<Integer, Integer> opacity;
   /**
    * Shared by getMatrix and getMatrixForProgress, so a caller that keeps a result across calls
    * must copy it.
    */
   public final Matrix matrix;

   public AnimatableTransform(AnimatableShapeGroup shapeGroup) {
      this.matrix = new Matrix();
      this.anchorPoint = shapeGroup.getAnchorPoint().createAnimation();
      this.position = shapeGroup.getPosition().createAnimation();
      this.scale = shapeGroup.getScale().createAnimation();
      this.rotation = shapeGroup.getRotation().createAnimation();
      this.opacity = shapeGroup.getOpacity().createAnimation();
      if (shapeGroup.getSkew() != null) {
         this.startOpacity = shapeGroup.getSkew().createAnimation();
      } else {
         this.startOpacity = null;
      }

      if (shapeGroup.getSkewAngle() != null) {
         this.endOpacity = shapeGroup.getSkewAngle().createAnimation();
      } else {
         this.endOpacity = null;
      }

   }

   public Sequence<?, Integer> getOpacity() {
      return this.opacity;
   }

   /**
    * Gives every present sequence the same progress so their values stay in step.
    */
   public void setProgress(float progress) {
      this.anchorPoint.setProgress(progress);
      this.position.setProgress(progress);
      this.scale.setProgress(progress);
      this.rotation.setProgress(progress);
      this.opacity.setProgress(progress);
      if (this.startOpacity != null) {
         this.startOpacity.setProgress(progress);
      }

      if (this.endOpacity != null) {
         this.endOpacity.setProgress(progress);
      }

   }

   public void addAnimationsToLayer(AnimationLayer layer) {
      layer.addAnimation(this.anchorPoint);
      layer.addAnimation(this.position);
      layer.addAnimation(this.scale);
      layer.addAnimation(this.rotation);
      layer.addAnimation(this.opacity);
      if (this.startOpacity != null) {
         layer.addAnimation(this.startOpacity);
      }

      if (this.endOpacity != null) {
         layer.addAnimation(this.endOpacity);
      }

   }

   @Nullable
   public Sequence<?, Float> getStartOpacity() {
      return this.startOpacity;
   }

   public Matrix getMatrix() {
      // Pre-concatenation applies these steps to a point in reverse order: subtract the anchor,
      // scale, rotate, then add the position. With anchor (10,10), scale 2, rotation 0 and
      // position (50,50), the point (10,10) goes to (0,0), stays at (0,0), and ends at (50,50).
      // The anchor therefore lands on the position. Steps with identity values are skipped because
      // they would leave the matrix unchanged.
      this.matrix.reset();
      PointF positionValue = (PointF)this.position.getValue();
      if (positionValue.x != 0.0F || positionValue.y != 0.0F) {
         this.matrix.preTranslate(positionValue.x, positionValue.y);
      }

      float rotationValue = (Float)this.rotation.getValue();
      if ((double)rotationValue != 0.0D) {
         this.matrix.preRotate(rotationValue);
      }

      Size scaleValue = (Size)this.scale.getValue();
      if (scaleValue.getWidth() != 1.0F || scaleValue.getHeight() != 1.0F) {
         this.matrix.preScale(scaleValue.getWidth(), scaleValue.getHeight());
      }

      PointF anchorValue = (PointF)this.anchorPoint.getValue();
      if (anchorValue.x != 0.0F || anchorValue.y != 0.0F) {
         this.matrix.preTranslate(-anchorValue.x, -anchorValue.y);
      }

      return this.matrix;
   }

   public void addListener(Sequence.AnimationListener listener) {
      this.anchorPoint.addListener(listener);
      this.position.addListener(listener);
      this.scale.addListener(listener);
      this.rotation.addListener(listener);
      this.opacity.addListener(listener);
      if (this.startOpacity != null) {
         this.startOpacity.addListener(listener);
      }

      if (this.endOpacity != null) {
         this.endOpacity.addListener(listener);
      }

   }


   @Nullable
   public Sequence<?, Float> getEndOpacity() {
      return this.endOpacity;
   }

   public Matrix getMatrixForProgress(float progress) {
      // Reads the sequences' current values without advancing them; progress only interpolates
      // from the identity toward those values.
      PointF positionValue = (PointF)this.position.getValue();
      PointF anchorValue = (PointF)this.anchorPoint.getValue();
      Size scaleValue = (Size)this.scale.getValue();
      float rotationValue = (Float)this.rotation.getValue();
      this.matrix.reset();
      this.matrix.preTranslate(positionValue.x * progress, positionValue.y * progress);
      // Scale grows geometrically: a width of 4 at progress 0.5 gives 4^0.5 = 2, and progress 0
      // gives 1 for any scale, while position and rotation grow linearly. Rotation pivots around
      // the anchor instead of translating by it.
      this.matrix.preScale((float)Math.pow((double)scaleValue.getWidth(), (double)progress), (float)Math.pow((double)scaleValue.getHeight(), (double)progress));
      this.matrix.preRotate(rotationValue * progress, anchorValue.x, anchorValue.y);
      return this.matrix;
   }

   public <T> boolean applyValueCallback(T property, @Nullable ValueCallback<T> callback) {
      // Keys are matched by reference identity. An unknown key yields false, as does a
      // START_OPACITY or END_OPACITY key whose sequence is null. True means the callback, even a
      // null one, was passed to the sequence.
      if (property == PropertyKeys.ANCHOR_POINT) {
         this.anchorPoint.setValueCallback((ValueCallback<PointF>)callback);
      } else if (property == PropertyKeys.POSITION) {
         this.position.setValueCallback((ValueCallback<PointF>)callback);
      } else if (property == PropertyKeys.SCALE) {
         this.scale.setValueCallback((ValueCallback<Size>)callback);
      } else if (property == PropertyKeys.ROTATION) {
         this.rotation.setValueCallback((ValueCallback<Float>)callback);
      } else if (property == PropertyKeys.OPACITY) {
         this.opacity.setValueCallback((ValueCallback<Integer>)callback);
      } else if (property == PropertyKeys.START_OPACITY && this.startOpacity != null) {
         this.startOpacity.setValueCallback((ValueCallback<Float>)callback);
      } else {
         if (property != PropertyKeys.END_OPACITY || this.endOpacity == null) {
            return false;
         }

         this.endOpacity.setValueCallback((ValueCallback<Float>)callback);
      }

      return true;
   }
}
