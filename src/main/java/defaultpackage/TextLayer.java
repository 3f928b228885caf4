/*
 * Renders one text layer onto a Canvas, taking the current DocumentData from a keyframe animation
 * and drawing it one character at a time. draw sets the fill and stroke paints from animated or
 * static color, opacity and stroke width. It then draws either glyph shapes from the composition's
 * character table, cached per character as ContentGroups, or text in a platform Typeface. Each
 * character is drawn at the origin and the canvas is then translated by its advance plus tracking,
 * so the whole pass depends on the save and restore in draw. The optional property animations can
 * also take value callbacks through addValueCallback.
 */
package defaultpackage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.TextDelegate;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws a text layer either from glyph shapes stored in the composition or with a platform
 * Typeface, depending on lottieDrawable.useTextGlyphs().
 */
public class TextLayer extends BaseLayer {
  /**
   * A one-character buffer reused by drawCharacter, drawText and measureText so no array is
   * allocated per character.
   */
  public final char[] charBuffer = new char[1];
  public final RectF pathBounds = new RectF();
  public final Matrix pathMatrix = new Matrix();
  /**
   * The anonymous subclass sets the paint style once at construction; draw later changes only
   * color, alpha, width, typeface and size.
   */
  public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {{
    setStyle(Style.FILL);
  }};
  public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG) {{
    setStyle(Paint.Style.STROKE);
  }};
  /**
   * Filled lazily by getContentsForCharacter; entries are never removed, so each distinct
   * character's shapes are built once per layer.
   */
  public final Map<FontCharacter, List<ContentGroup>> glyphPathCache = new HashMap<>();

  public final LottieDrawable lottieDrawable;
  public final DocumentDataAnimation textAnimation;
  public final LottieComposition characterStore;

  /**
   * Each of these stays null when the layer model lacks the matching property, and draw then falls
   * back to the DocumentData values.
   */
  @Nullable public BaseKeyframeAnimation<Integer, Integer> fillColorAnimation;
  @Nullable public BaseKeyframeAnimation<Integer, Integer> strokeColorAnimation;
  @Nullable public BaseKeyframeAnimation<Float, Float> trackingAnimation;
  @Nullable public BaseKeyframeAnimation<Float, Float> strokeWidthAnimation;

  public TextLayer(LottieDrawable lottieDrawable, Layer layerModel) {
    super(lottieDrawable, layerModel);
    this.lottieDrawable = lottieDrawable;
    characterStore = layerModel.getComposition();
    textAnimation = layerModel.getText().createAnimation();
    textAnimation.addUpdateListener(this);
    addAnimation(textAnimation);

    // The first through fourth properties feed fill color, stroke color, stroke width and
    // tracking, in that order.
    TextProperties textProperties = layerModel.getTextProperties();
    if (textProperties != null && textProperties.first != null) {
      fillColorAnimation = textProperties.first.createAnimation();
      fillColorAnimation.addUpdateListener(this);
      addAnimation(fillColorAnimation);
    }
    if (textProperties != null && textProperties.second != null) {
      strokeColorAnimation = textProperties.second.createAnimation();
      strokeColorAnimation.addUpdateListener(this);
      addAnimation(strokeColorAnimation);
    }
    if (textProperties != null && textProperties.third != null) {
      strokeWidthAnimation = textProperties.third.createAnimation();
      strokeWidthAnimation.addUpdateListener(this);
      addAnimation(strokeWidthAnimation);
    }
    if (textProperties != null && textProperties.fourth != null) {
      trackingAnimation = textProperties.fourth.createAnimation();
      trackingAnimation.addUpdateListener(this);
      addAnimation(trackingAnimation);
    }
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    canvas.save();

    // Only the typeface path sets parentMatrix on the canvas; the glyph path bakes parentMatrix
    // into each glyph path in drawGlyph, so setting it here as well would apply it twice.
    if (!lottieDrawable.useTextGlyphs()) {
      canvas.setMatrix(parentMatrix);
    }

    DocumentData documentData = textAnimation.getValue();
    Font font = characterStore.getFonts().get(documentData.fontName);
    // The early return still restores, so every save in draw stays matched by a restore.
    if (font == null) {
      // Something is wrong.
      canvas.restore();
      return;
    }

    if (fillColorAnimation != null) {
      fillPaint.setColor(fillColorAnimation.getValue());
    } else {
      fillPaint.setColor(documentData.fillColor);
    }

    if (strokeColorAnimation != null) {
      strokePaint.setColor(strokeColorAnimation.getValue());
    } else {
      strokePaint.setColor(documentData.strokeColor);
    }

    // Opacity is a 0 to 100 percentage mapped to a 0 to 255 alpha with integer division; 50 gives
    // 12750/100 = 127.
    int alpha =
        (int) ((Integer) scaleX.getOpacity().getValue() * 255 / 100);
    fillPaint.setAlpha(alpha);
    strokePaint.setAlpha(alpha);

    // An animated width is used as-is, while a static width is scaled by dp and by the parent
    // matrix; width 2 with dpScale 3 and parentScale 0.5 gives 3.
    if (strokeWidthAnimation != null) {
      strokePaint.setStrokeWidth(strokeWidthAnimation.getValue());
    } else {
      float parentScale = Utils.getScale(parentMatrix);
      strokePaint.setStrokeWidth((float) ((double) documentData.strokeWidth * Utils.dpScale() * parentScale));
    }

    if (lottieDrawable.useTextGlyphs()) {
      drawTextGlyphs( documentData, parentMatrix, font, canvas);
    } else {
      drawTextWithTypeface(documentData, font, parentMatrix, canvas);
    }

    canvas.restore();
  }

  public final void drawTextGlyphs(
      DocumentData documentData, Matrix parentMatrix, Font font, Canvas canvas) {
    // Size is a percentage of the glyph units, so size 50 draws glyph shapes at half scale.
    float fontScale = (float) documentData.size / 100f;
    float parentScale = Utils.getScale(parentMatrix);
    String text = documentData.text;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      int characterHash = FontCharacter.hashFor(c, font.getFamily(), font.getStyle());
      FontCharacter character = characterStore.getCharacters().get(characterHash);
      // Characters missing from the composition are skipped without advancing, so the next
      // character closes the gap.
      if (character == null) {
        continue;
      }
      drawGlyph(character, parentMatrix, fontScale, documentData, canvas);
      // Document tracking is divided by ten and any animated tracking is added on top of it;
      // tracking 20 with no animation gives 2.
      float tracking = (float) documentData.tracking / 10f;
      if (trackingAnimation != null) {
        tracking += trackingAnimation.getValue();
      }
      // The advance is in unscaled canvas space, so it includes parentScale; width 60, fontScale
      // 0.5, dpScale 2, parentScale 1 and tracking 2 give 60 + 2 = 62.
      float tx = (float) character.getWidth() * fontScale * Utils.dpScale() * parentScale;
      float _tx = tx + (tracking * parentScale);
      canvas.translate(_tx, 0f);
    }
  }

  public final void drawTextWithTypeface(
      DocumentData documentData, Font font, Matrix parentMatrix, Canvas canvas) {
    float parentScale = Utils.getScale(parentMatrix);
    Typeface typeface = lottieDrawable.getTypeface(font.getFamily(), font.getStyle());
    // Without a typeface nothing is drawn, and draw still restores the canvas afterwards.
    if (typeface == null) {
      return;
    }
    String text = documentData.text;

    TextDelegate textDelegate = lottieDrawable.getTextDelegate();
    if (textDelegate != null) {
      // The text delegate can replace the displayed string here; the glyph path always draws
      // documentData.text as-is.
      text = textDelegate.getTextInternal(text);
    }

    fillPaint.setTypeface(typeface);
    // The stroke paint copies the fill paint's typeface and size so both passes outline the same
    // letter shapes.
    fillPaint.setTextSize((float) (documentData.size * Utils.dpScale()));
    strokePaint.setTypeface(fillPaint.getTypeface());
    strokePaint.setTextSize(fillPaint.getTextSize());

    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      drawCharacter(c, documentData, canvas);

      charBuffer[0] = c;
      // The advance comes from fillPaint, which already has the typeface and size set above.
      float charWidth = fillPaint.measureText(charBuffer, 0, 1);

      float tracking = (float) documentData.tracking / 10f;
      if (trackingAnimation != null) {
        tracking += trackingAnimation.getValue();
      }
      float _tx = charWidth + (tracking * parentScale);
      canvas.translate(_tx, 0f);
    }
  }

  public final void drawPath(Path path, Paint paint, Canvas canvas) {
    // Skips a paint whose color is exactly Color.TRANSPARENT (all bits zero) and any stroke of
    // zero width, so these draw calls do nothing visible.
    if (paint.getColor() == Color.TRANSPARENT) {
      return;
    }
    if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) {
      return;
    }
    canvas.drawPath(path, paint);
  }

  public final void drawCharacter(char character, DocumentData documentData, Canvas canvas) {
    charBuffer[0] = character;
    // With strokeOverFill the fill is drawn first so the stroke lands on top; otherwise the fill
    // covers the inner half of the stroke.
    if (documentData.strokeOverFill) {
      drawText(charBuffer, fillPaint, canvas);
      drawText(charBuffer, strokePaint, canvas);
    } else {
      drawText(charBuffer, strokePaint, canvas);
      drawText(charBuffer, fillPaint, canvas);
    }
  }

  public final void drawText(char[] character, Paint paint, Canvas canvas) {
    if (paint.getColor() == Color.TRANSPARENT) {
      return;
    }
    if (paint.getStyle() == Paint.Style.STROKE && paint.getStrokeWidth() == 0) {
      return;
    }
    // Always drawn at (0, 0); the character's position comes from the canvas translations in
    // drawTextWithTypeface.
    canvas.drawText(character, 0, 1, 0, 0, paint);
  }

  public final void drawGlyph(FontCharacter character,
                         Matrix parentMatrix, float fontScale, DocumentData documentData, Canvas canvas) {
    List<ContentGroup> contents = getContentsForCharacter(character);
    for (int i = 0; i < contents.size(); i++) {
      Path path = contents.get(i).getPath();
      path.computeBounds(pathBounds, false);
      // The matrix becomes parent × translate × scale, so glyph points are scaled by fontScale
      // first, then shifted up by baselineShift × dpScale, then mapped by the parent.
      pathMatrix.set(parentMatrix);
      pathMatrix.preTranslate(0, (float) -documentData.baselineShift * Utils.dpScale());
      pathMatrix.preScale(fontScale, fontScale);
      path.transform(pathMatrix);
      if (documentData.strokeOverFill) {
        drawPath(path, fillPaint, canvas);
        drawPath(path, strokePaint, canvas);
      } else {
        drawPath(path, strokePaint, canvas);
        drawPath(path, fillPaint, canvas);
      }
    }
  }

  public final List<ContentGroup> getContentsForCharacter(FontCharacter character) {
    // On a miss, one ContentGroup is built per ShapeGroup of the character and stored, so later
    // draws reuse the same objects.
    if (glyphPathCache.containsKey(character)) {
      return glyphPathCache.get(character);
    }

    List<ShapeGroup> shapes = character.getShapes();
    int count = shapes.size();
    List<ContentGroup> contents = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      ShapeGroup shapeGroup = shapes.get(i);
      contents.add(new ContentGroup(lottieDrawable, this, shapeGroup));
    }
    glyphPathCache.put(character, contents);
    return contents;
  }

  @Override public <T> void addValueCallback(
      T property, @Nullable NodeCallback<T> callback) {
    // The base class always gets the callback first; it is also routed to one of the four
    // animations only when that animation exists. The unchecked casts require an Integer callback
    // for the colors and a Float callback for width and tracking.
    super.addValueCallback(property, callback);
    if (property == PropertyKeys.COLOR && fillColorAnimation != null) {
      fillColorAnimation.setValueCallback((NodeCallback<Integer>) callback);
    } else if (property == PropertyKeys.STROKE_COLOR && strokeColorAnimation != null) {
      strokeColorAnimation.setValueCallback((NodeCallback<Integer>) callback);
    } else if (property == PropertyKeys.STROKE_WIDTH && strokeWidthAnimation != null) {
      strokeWidthAnimation.setValueCallback((NodeCallback<Float>) callback);
    } else if (property == PropertyKeys.TRACKING && trackingAnimation != null) {
      trackingAnimation.setValueCallback((NodeCallback<Float>) callback);
    }
  }
}
