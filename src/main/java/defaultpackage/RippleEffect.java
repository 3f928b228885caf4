/*
 * Draws a touch ripple made of press layers plus one focus/press background effect. Android state
 * arrays reach applyState, which calls setPressed and setActive. A press creates an active layer
 * at the hotspot, and release moves it into an array of up to ten running layers. draw clips to
 * the union of current and previous ripple bounds (optionally a circle), then drawLayers
 * translates to the hotspot-bounds center and paints everything with one shared Paint. With a
 * non-opaque mask drawable, updateMask renders it into an ALPHA_8 bitmap used as a shader tinted
 * with the ripple color. Invalidation goes to a weakly held listener.
 */
package defaultpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class RippleEffect {

  public interface OnEffectListener {

    void onEffectInvalidate(RippleEffect p1);

  }

  /**
   * Length of the layers array; startLayer ignores new presses once layerCount reaches it.
   */
  private static final int RIPPLE_MAX_ACTIVE = 10;

  /**
   * Display density, passed with maxRadius to every layer and to the effect.
   */
  public float scale;

  public boolean active;

  public RippleEffect2 effect;

  public RippleLayer activeLayer;

  /**
   * Allocated on first finishLayer; slots [0, layerCount) hold live layers in start order.
   */
  public RippleLayer[] layers;

  public int layerCount;

  public boolean pressed;

  /**
   * Starts at -1 and is only handed on, with scale, to layers and the effect.
   */
  public int maxRadius;

  public int color;

  public Rect clipBounds;

  public Paint paint;

  public boolean useHotspot;

  public float hotspotX;

  public float hotspotY;

  public final Rect hotspotBounds;

  /**
   * Union of this frame's layer and effect bounds; kept so the next frame can also repaint what it
   * covered.
   */
  public final Rect unionRect;

  /**
   * Previous union joined with the current one, so area vacated by a moving or shrinking ripple is
   * still redrawn.
   */
  public final Rect resultRect;

  public Drawable drawable;

  public Bitmap maskBitmap;

  public Canvas maskCanvas;

  public final Rect boundsRect;

  public BitmapShader maskShader;

  public Matrix shaderMatrix;

  public PorterDuffColorFilter tintFilter;

  /**
   * Weak, so holding this effect does not keep the listener alive.
   */
  public WeakReference<OnEffectListener> callback;

  /**
   * StateSet.WILD_CARD is an empty array, so a first setStateSet with an empty array returns false
   * and changes nothing.
   */
  public int[] stateSet = StateSet.WILD_CARD;

  /**
   * False means the mask must be rebuilt; updateMask sets it to true, and setBounds and
   * setDrawable clear it.
   */
  public boolean maskDirty;

  public boolean clipEnabled;

  public boolean circular;

  public RippleEffect(Context context) {
    layerCount = 0;
    color = 0x263E5061;
    boundsRect = new Rect();
    hotspotBounds = new Rect();
    unionRect = new Rect();
    resultRect = new Rect();
    maxRadius = -1;
    clipEnabled = false;
    scale = DisplayUtils.getDensity(context);
  }

  /**
   * One Paint is shared by every draw, so drawLayers resets its color, filter and shader each
   * time.
   */
  public final Paint getPaint() {
    if (paint == null) {
      paint = new Paint();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
    }
    return paint;
  }

  public final Rect getMaskBounds() {
    if (clipBounds == null) {
      clipBounds = new Rect();
    }
    return clipBounds;
  }

  public final void clipToCircle(Canvas canvas, Rect bounds) {
    if (clipEnabled) {
      // Radius is half the shorter side: bounds of 200x120 give a circle of radius 60 at their
      // center.
      int mask = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2;
      Path path = new Path();
      path.addCircle(bounds.centerX(), bounds.centerY(), mask, Path.Direction.CW);
      canvas.clipPath(path);
    }
  }

  /**
   * The effect is created once and reused; its radius and scale are refreshed on every start.
   */
  public final void startEffect(boolean p1) {
    if (effect == null) {
      effect = new RippleEffect2(this, hotspotBounds);
    }
    effect.setRadius(maxRadius, scale);
    effect.setPressed(p1);
  }

  public final void cancelEffect() {
    if (effect != null)
      effect.finish();
  }

  public final boolean isReady() {
    return true;
  }

  /**
   * A pending point from setHotspot is used once and then cleared; otherwise the layer starts at
   * the center of hotspotBounds.
   */
  public final void startLayer() {
    if (layerCount >= RIPPLE_MAX_ACTIVE) {
      return;
    }
    if (activeLayer == null) {
      float cx = 0f;
      float cy = 0f;
      if (useHotspot) {
        useHotspot = false;
        cx = hotspotX;
        cy = hotspotY;
      } else {
        cx = hotspotBounds.exactCenterX();
        cy = hotspotBounds.exactCenterY();
      }
      activeLayer = new RippleLayer(this, hotspotBounds, cx, cy);
    }
    activeLayer.setRadius(maxRadius, scale);
    activeLayer.release();
  }

  /**
   * The index stays in range because startLayer only creates an active layer while layerCount is
   * below the cap, and only this method increments layerCount.
   */
  public final void finishLayer() {
    if (activeLayer != null) {
      if (layers == null) {
        layers = new RippleLayer[RIPPLE_MAX_ACTIVE];
      }
      layers[layerCount++] = activeLayer;
      activeLayer.start();
      activeLayer = null;
    }
  }

  public final void cancelLayers() {
    int count = layerCount;
    RippleLayer[] layers = this.layers;
    // Layers are cancelled but stay in the array; removeLayer is what takes them out.
    for (int index = 0; index < count; index++) {
      layers[index].cancel();
    }
    if (activeLayer != null) {
      activeLayer.cancel();
    }
    if (effect != null) {
      effect.cancel();
    }
  }

  /**
   * Matches by identity, returning -1 when the layer is not in the live range.
   */
  public final int indexOfLayer(RippleLayer layer) {
    RippleLayer[] layers = this.layers;
    int count = layerCount;
    for (int index = 0; index < count; index++) {
      if (layers[index] == layer) {
        return index;
      }
    }
    return -1;
  }

  public final void onEffectCleared() {
  }

  public final void onDrawCanvas(Canvas p1) {
  }

  public final void drawLayers(Canvas canvas) {
    int count = layerCount;
    RippleLayer activeLayer = this.activeLayer;
    RippleEffect2 effect = this.effect;
    // Skips all drawing, including mask work, when no layer or ready effect exists.
    if (activeLayer == null && count <= 0 && (effect == null || !effect.isReady())) {
      return;
    }
    float translateX = hotspotBounds.exactCenterX();
    float translateY = hotspotBounds.exactCenterY();
    canvas.translate(translateX, translateY);
    updateMask();
    if (maskShader != null) {
      // Layers draw relative to the bounds center, so the shader is shifted back by the same
      // amount to sample the mask in untranslated coordinates.
      shaderMatrix.setTranslate(-translateX, -translateY);
      maskShader.setLocalMatrix(shaderMatrix);
    }
    int alpha = color;
    // Ripple alpha is halved into the top byte: 0x26 (38) becomes 19, giving 0x13000000 for the
    // default color.
    int opacity = (Color.alpha(alpha) / 2) << 24;
    Paint paint = getPaint();
    if (tintFilter != null) {
      // With a mask, the paint carries only alpha; the SRC_IN filter supplies the opaque ripple
      // color and the shader limits it to the mask's shape.
      paint.setColor(opacity);
      paint.setColorFilter(tintFilter);
      paint.setShader(maskShader);
    } else {
      // Without a mask, the default color becomes 0x133E5061: its RGB with the halved alpha.
      paint.setColor(alpha & 0xffffff | opacity);
      paint.setColorFilter(null);
      paint.setShader(null);
    }
    // Paint order puts the background effect first, then finished layers oldest first, then the
    // held layer on top.
    if (effect != null && effect.isReady()) {
      effect.draw(canvas, paint);
    }
    if (count > 0) {
      RippleLayer[] layers = this.layers;
      for (int i = 0; i < count; i++) {
        layers[i].draw(canvas, paint);
      }
    }
    if (activeLayer != null) {
      activeLayer.draw(canvas, paint);
    }
    // Undoes the translation so the canvas transform matches what the caller passed in.
    canvas.translate(-translateX, -translateY);
  }

  public final void drawBackground(Canvas canvas) {
    if (drawable != null) {
      drawable.draw(canvas);
    }
  }

  // Builds the alpha mask once; it is tinted with the ripple color when drawn.
  public final void updateMask() {
    // Rebuilds only while the flag is false; a -1 mode returns before setting it, so a later call
    // tries again.
    if (!maskDirty) {
      int state = getDrawableMode();
      if (state == -1) {
        return;
      }
      maskDirty = true;
      Rect bounds = getMaskBounds();
      // Mode 0 or empty bounds frees any mask and drops the tint filter, so drawLayers uses the
      // plain color path.
      if (state != 0 && !bounds.isEmpty()) {
        // The bitmap is reused when its size matches and only erased; a size change recycles it
        // and creates a new bitmap, shader and canvas together.
        if (maskBitmap == null || maskBitmap.getWidth() != bounds.width() || maskBitmap.getHeight() != bounds.height()) {
          if (maskBitmap != null) {
            maskBitmap.recycle();
          }
          maskBitmap =
              Bitmap.createBitmap(
                  bounds.width(), bounds.height(), Bitmap.Config.ALPHA_8);
          maskShader =
              new BitmapShader(
                  maskBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
          maskCanvas = new Canvas(maskBitmap);
        } else {
          maskBitmap.eraseColor(0);
        }
        if (shaderMatrix == null) {
          shaderMatrix = new Matrix();
        } else {
          shaderMatrix.reset();
        }
        // The color is forced fully opaque; SRC_IN keeps the mask's alpha and replaces its color.
        tintFilter =
            new PorterDuffColorFilter(
                (color | 0xff000000), PorterDuff.Mode.SRC_IN);
        int left = bounds.left;
        int top = bounds.top;
        // Maps the bounds' top-left to the bitmap origin, then moves back, because maskCanvas
        // persists across rebuilds.
        maskCanvas.translate(-left, -top);
        if (state == 2) {
          drawBackground(maskCanvas);
        } else if (state == 1) {
          onDrawCanvas(maskCanvas);
        }
        maskCanvas.translate(left, top);
      } else {
        if (maskBitmap != null) {
          maskBitmap.recycle();
          maskBitmap = null;
          maskShader = null;
          maskCanvas = null;
        }
        shaderMatrix = null;
        tintFilter = null;
      }
    }
  }

  // -1: nothing to draw, 0: no mask, 2: mask taken from the drawable.
  public final int getDrawableMode() {
    // Any live ripple means something will draw.
    if (activeLayer != null || layerCount > 0 || (effect != null && effect.isActive())) {
      if (drawable != null) {
        // -1 is PixelFormat.OPAQUE; an opaque drawable covers its whole bounds, so it needs no
        // mask.
        if (drawable.getOpacity() == -1) {
          return 0;
        } else {
          return 2;
        }
      } else {
        return 0;
      }
    } else {
      return -1;
    }
  }

  public void setCircular(boolean value) {
    clipEnabled = value;
  }

  public void setPressed(boolean value) {
    // Acts only on a change: pressing creates or updates the held layer, releasing starts it
    // running.
    if (pressed != value) {
      pressed = value;
      if (value) {
        startLayer();
      } else {
        finishLayer();
      }
    }
  }

  public void setHotspot(float x, float y) {
    // The point is kept for the next startLayer unless both a held layer and an effect exist; a
    // held layer also moves to the new point.
    if (activeLayer == null || effect == null) {
      hotspotX = x;
      hotspotY = y;
      useHotspot = true;
    }
    if (activeLayer != null) {
      activeLayer.setHotspot(x, y);
    }
  }

  public void setHotspotBounds(Rect value) {
    // Unless circular, ripples drawn against the old bounds are cancelled; the listener is
    // notified either way.
    if (!circular) {
      hotspotBounds.set(value);
      cancelLayers();
    }
    notifyCallback();
  }

  public void setBounds(int left, int top, int right, int bottom) {
    Rect result = clipBounds;
    if (result == null) {
      clipBounds = result = new Rect();
    }
    // Same bounds do nothing; otherwise the old area is invalidated only if it was non-empty, the
    // mask is marked for rebuild, and hotspot bounds follow.
    if (result.left != left || result.top != top || result.right != right || result.bottom != bottom) {
      if (!result.isEmpty()) {
        notifyCallback();
      }
      clipBounds.set(left, top, right, bottom);
      maskDirty = false;
      if (drawable != null) {
        drawable.setBounds(left, top, right, bottom);
      }
      setHotspotBounds(clipBounds);
    }
  }

  public final Rect computeBounds() {
    if (isReady()) {
      Rect unionRect = this.unionRect;
      Rect resultRect = this.resultRect;
      resultRect.set(unionRect);
      unionRect.setEmpty();
      // Layer and effect bounds are relative to the hotspot-bounds center, so they are offset back
      // to canvas coordinates; the held layer is not included.
      int centerX = (int) hotspotBounds.exactCenterX();
      int centerY = (int) hotspotBounds.exactCenterY();
      Rect currentBounds = boundsRect;
      RippleLayer[] layers = this.layers;
      int layerCount = this.layerCount;
      for (int index = 0; index < layerCount; ++index) {
        RippleLayer layer = layers[index];
        layer.getBounds(currentBounds);
        currentBounds.offset(centerX, centerY);
        unionRect.union(currentBounds);
      }
      RippleEffect2 effect = this.effect;
      if (effect != null) {
        effect.getBounds(currentBounds);
        currentBounds.offset(centerX, centerY);
        unionRect.union(currentBounds);
      }
      // With last frame (0,0,50,50) and this frame (10,10,80,80), the result is (0,0,80,80).
      resultRect.union(unionRect);
      return resultRect;
    }
    return getMaskBounds();
  }

  public boolean setStateSet(int[] p1) {
    if (!Arrays.equals(stateSet, p1)) {
      stateSet = p1;
      return applyState(p1);
    }
    return false;
  }

  public boolean applyState(int[] p1) {
    // For {enabled, pressed}, a layer starts and the effect activates with false; for {focused}
    // alone, any held layer is released and the effect activates with true. This always returns
    // true.
    boolean enabled = false;
    boolean focused = false;
    boolean pressed = false;
    for (int state : p1) {
      if (state == android.R.attr.state_enabled) {
        enabled = true;
      }
      if (state == android.R.attr.state_focused) {
        focused = true;
      }
      if (state == android.R.attr.state_pressed) {
        pressed = true;
      }
    }
    setPressed(enabled && pressed);
    setActive(focused || (enabled && pressed), focused);
    return true;
  }

  /**
   * The second argument only reaches startEffect as its pressed flag.
   */
  public void setActive(boolean enabled, boolean useHotspot) {
    if (active != enabled) {
      active = enabled;
      if (enabled) {
        startEffect(useHotspot);
      } else {
        cancelEffect();
      }
    }
  }

  public void removeLayer(RippleLayer layer) {
    RippleLayer[] layers = this.layers;
    int count = layerCount;
    int succedent = indexOfLayer(layer);
    // Later layers shift left: with four live layers, removing index 1 copies indices 2 and 3 down
    // to 1 and 2 and nulls slot 3. Unknown layers are ignored.
    if (succedent >= 0) {
      int index = succedent + 1;
      int num = count - index;
      layer.destroy();
      System.arraycopy(layers, index, layers, succedent, num);
      layers[--count] = null;
      layerCount = count;
      notifyCallback();
    }
  }

  public void notifyCallback() {
    OnEffectListener callback = getCallback();
    if (callback != null) {
      callback.onEffectInvalidate(this);
    }
  }

  public void draw(Canvas p1) {
    onEffectCleared();
    Rect bounds = computeBounds();
    // Saving before clipping lets restoreToCount drop both the rectangle and the circle clips
    // after drawing.
    int count = p1.save(Canvas.CLIP_SAVE_FLAG);
    p1.clipRect(bounds);
    clipToCircle(p1, bounds);
    onDrawCanvas(p1);
    drawLayers(p1);
    p1.restoreToCount(count);
  }

  public void setColor(int value) {
    color = value;
  }

  public RippleEffect.OnEffectListener getCallback() {
    if (callback != null) {
      return callback.get();
    }
    return null;
  }

  public void setDrawable(Drawable value) {
    drawable = value;
    Rect bounds = clipBounds;
    // Without bounds yet, the drawable is only stored; setBounds will size it and mark the mask
    // for rebuild.
    if (bounds != null) {
      maskDirty = false;
      if (drawable != null) {
        drawable.setBounds(bounds);
      }
    }
  }

  public void setCallback(RippleEffect.OnEffectListener value) {
    // If nothing else references the listener, it can be collected and notifications then stop.
    callback = new WeakReference<>(value);
  }

  /**
   * These remaining methods only forward to the setters above under other names.
   */
  public void setCircle(boolean circle) {
    setCircular(circle);
  }

  public void setMask(Drawable mask) {
    setDrawable(mask);
  }

  public void setOnEffectListener(RippleEffect.OnEffectListener listener) {
    setCallback(listener);
  }

  public boolean setState(int[] state) {
    return setStateSet(state);
  }

  public boolean updateState(int[] state) {
    return setStateSet(state);
  }

  public void setTouchPoint(float x, float y) {
    setHotspot(x, y);
  }

  public void startRipple(float x, float y) {
    setHotspot(x, y);
  }

}
