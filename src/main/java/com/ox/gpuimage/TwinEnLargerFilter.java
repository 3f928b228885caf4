/*
 * A GPUImageFilter that magnifies two circular regions of the input image in its fragment shader.
 * The constructor stores scale, radius and center for each region and hands both shader sources to
 * the base class. onInit looks up the uniform locations and pushes the stored values. Setters
 * store a value and pass it to the base class's setFloat or setPoint. onOutputSizeChanged derives
 * the aspect ratio used to keep the regions circular.
 */
package com.ox.gpuimage;

import android.graphics.PointF;
import android.opengl.GLES20;

public class TwinEnLargerFilter extends GPUImageFilter {
  public static final String ENLARGER_FILTER_FRAGMENT_SHADER =
      "fGt4c2NkbSpiY21ieip8b2k4Kn5vcn5/eG9JZWV4bmNka35vMQB/ZGNsZXhnKnlrZ3pmb3g4TipjZHp/fkNna21vXm9yfn94bzEAf2RjbGV4ZypiY21ieipsZmVrfipreXpvaX5Ya35jZTEAf2RjbGV4ZypiY21ieip8b2k4KmlvZH5veDEAf2RjbGV4ZypiY21ieipsZmVrfip4a25jf3kxAH9kY2xleGcqYmNtYnoqbGZla34qeWlrZm8xAHxlY24qZ2tjZCIjKnEAKipiY21ieip8b2k4Kn5vcn5/eG9JZWV4bmNka35vXmVfeW8qNyp8b2k4In5vcn5/eG9JZWV4bmNka35vJHImKiJ+b3J+f3hvSWVleG5jZGt+byRzKiAqa3l6b2l+WGt+Y2UqISo6JD8qJyo6JD8qICpreXpvaX5Ya35jZSMjMQAqKmJjbWJ6KmxmZWt+Km5jeX4qNypuY3l+a2RpbyJpb2R+b3gmKn5vcn5/eG9JZWV4bmNka35vXmVfeW8jMQAqKn5vcn5/eG9JZWV4bmNka35vXmVfeW8qNyp+b3J+f3hvSWVleG5jZGt+bzEAKipjbCoibmN5fio2KnhrbmN/eSNxACoqKip+b3J+f3hvSWVleG5jZGt+b15lX3lvKic3KmlvZH5veDEAKioqKmJjbWJ6KmxmZWt+KnpveGlvZH4qNyo7JDoqJyoiInhrbmN/eSonKm5jeX4jKiUqeGtuY395IyogKnlpa2ZvMQAqKioqem94aW9kfio3KnpveGlvZH4qICp6b3hpb2R+MQAqKioqfm9yfn94b0llZXhuY2Rrfm9eZV95byo3Kn5vcn5/eG9JZWV4bmNka35vXmVfeW8qICp6b3hpb2R+MQAqKioqfm9yfn94b0llZXhuY2Rrfm9eZV95byohNyppb2R+b3gxACoqdwAqKm1mVUx4a21JZWZleCo3Kn5vcn5/eG84TiJjZHp/fkNna21vXm9yfn94byYqfm9yfn94b0llZXhuY2Rrfm9eZV95byMxAHc=";
  /**
   * The aspect-corrected coordinate is used only to measure distance. For example, with
   * aspectRatio 2, y = 0.25 maps to 0.25·2 + 0.5 - 1 = 0, and 0.5 stays fixed. Inside a radius,
   * the offset from the center is scaled by percent squared, which is 1 at the rim. Region two
   * measures distance on the unwarped coordinate but warps the result of region one.
   */
  public static final String ENLARGER_FILTER_FRAGMENT_SHADER_SRC =
      "varying highp vec2 textureCoordinate;\n"
          + "uniform sampler2D inputImageTexture;\n"
          + "uniform highp float aspectRatio;\n"
          + "uniform highp vec2 center;\n"
          + "uniform highp float radius;\n"
          + "uniform highp float scale;\n"
          + "uniform highp vec2 center2;\n"
          + "uniform highp float radius2;\n"
          + "uniform highp float scale2;\n"
          + "void main() {\n"
          + "  highp vec2 textureCoordinateToUse = vec2(textureCoordinate.x, (textureCoordinate.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n"
          + "  highp float dist = distance(center, textureCoordinateToUse);\n"
          + "  highp float dist2 = distance(center2, textureCoordinateToUse);\n"
          + "  textureCoordinateToUse = textureCoordinate;\n"
          + "  if (dist < radius){\n"
          + "    textureCoordinateToUse -= center;\n"
          + "    highp float percent = 1.0 - ((radius - dist) / radius) * scale;\n"
          + "    percent = percent * percent;\n"
          + "    textureCoordinateToUse = textureCoordinateToUse * percent;\n"
          + "    textureCoordinateToUse += center;\n"
          + "  }\n"
          + "  if (dist2 < radius2){\n"
          + "    textureCoordinateToUse -= center2;\n"
          + "    highp float percent = 1.0 - ((radius2 - dist2) / radius2) * scale2;\n"
          + "    percent = percent * percent;\n"
          + "    textureCoordinateToUse = textureCoordinateToUse * percent;\n"
          + "    textureCoordinateToUse += center2;\n"
          + "  }\n"
          + "  gl_FragColor = texture2D(inputImageTexture, textureCoordinateToUse);\n"
          + "}";
  /**
   * Each value is paired with its uniform location. The int locations stay 0 until onInit fills
   * them.
   */
  public int aspectRatioLocation;
  public float aspectRatio;
  public int scaleLocation;
  public float scale;

  public int radiusLocation;
  public float radius;

  public int centerLocation;
  public PointF center;

  public int scaleLocation2;
  public float scale2;

  public int radiusLocation2;
  public float radius2;

  public int centerLocation2;
  public PointF center2;

  /**
   * Uses scale 0.3 and radius 0.14 for both regions. At a center, percent is (1 - 0.3)² = 0.49, so
   * sampled offsets shrink to about half, roughly a 2x enlargement.
   */
  public TwinEnLargerFilter() {
    this(0.3f, 0.14f, new PointF(0.3f, 0.5f), 0.3f, 0.14f, new PointF(0.7f, 0.5f));
  }

  /**
   * Returns the stored PointF itself. Editing it reaches the shader only through a later setCenter
   * call.
   */
  public PointF getCenter() {
    return center;
  }

  public PointF getCenter2() {
    return center2;
  }

  public float getRadius() {
    return radius;
  }

  public float getRadius2() {
    return radius2;
  }

  public float getScale() {
    return scale;
  }

  public float getScale2() {
    return scale2;
  }

  @Override
  public void onInit() {
    super.onInit();

    aspectRatioLocation = GLES20.glGetUniformLocation(this.getProgram(), "aspectRatio");
    scaleLocation = GLES20.glGetUniformLocation(this.getProgram(), "scale");
    radiusLocation = GLES20.glGetUniformLocation(this.getProgram(), "radius");
    centerLocation = GLES20.glGetUniformLocation(this.getProgram(), "center");

    scaleLocation2 = GLES20.glGetUniformLocation(this.getProgram(), "scale2");
    radiusLocation2 = GLES20.glGetUniformLocation(this.getProgram(), "radius2");
    centerLocation2 = GLES20.glGetUniformLocation(this.getProgram(), "center2");

    // Resends values that the constructor or earlier setters stored, now that the locations exist.
    // aspectRatio is not sent here; onOutputSizeChanged supplies it.
    setScale(scale);
    setRadius(radius);
    setCenter(center);

    setScale2(scale2);
    setRadius2(radius2);
    setCenter2(center2);
  }

  @Override
  public void onInitialized() {
    super.onInitialized();
  }

  @Override
  public void onOutputSizeChanged(int width, int height) {
    super.onOutputSizeChanged(width, height);

    // Height over width: for example, 1080x1920 gives about 1.78. A width of 0 yields Infinity, or
    // NaN when height is also 0, because float division does not throw.
    this.aspectRatio = ((float) height) / ((float) width);
    setAspectRatio(this.aspectRatio);
  }

  public void setAspectRatio(float aspectRatio) {
    this.aspectRatio = aspectRatio;
    this.setFloat(this.aspectRatioLocation, this.aspectRatio);
  }

  public void setCenter(PointF center) {
    this.center = center;
    this.setPoint(this.centerLocation, this.center);
  }

  public void setCenter2(PointF center2) {
    this.center2 = center2;
    this.setPoint(this.centerLocation2, this.center2);
  }

  @Override
  public void setIntensity(float v) {
    super.setIntensity(v);
    setRadius(v);
    setRadius2(v);
  }

  @Override
  public boolean isSupportIntensity() {
    return true;
  }

  public void setRadius(float radius) {
    this.radius = radius;
    this.setFloat(this.radiusLocation, this.radius);
  }

  public void setRadius2(float radius2) {
    this.radius2 = radius2;
    this.setFloat(this.radiusLocation2, this.radius2);
  }

  public void setScale(float scale) {
    this.scale = scale;
    this.setFloat(this.scaleLocation, this.scale);
  }

  public void setScale2(float scale2) {
    this.scale2 = scale2;
    this.setFloat(this.scaleLocation2, this.scale2);
  }

  /**
   * The vertex source passes position and texture coordinate through unchanged. The stored
   * parameters reach the shader only when onInit runs.
   */
  public TwinEnLargerFilter(
      float scale, float radius, PointF center, float scale2, float radius2, PointF center2) {
    super(
        "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + " \n"
            + "varying vec2 textureCoordinate;\n"
            + " \n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}",
        ENLARGER_FILTER_FRAGMENT_SHADER_SRC);

    this.scale = scale;
    this.radius = radius;
    this.center = center;

    this.scale2 = scale2;
    this.radius2 = radius2;
    this.center2 = center2;
  }
}
