/*
 * Describes a rotation in degrees, optionally mirrored, and maps it to the texture-coordinate and
 * crop-coordinate arrays used to draw a textured quad. fromRotation normalizes an angle and
 * returns one of eight shared static instances. rotate, combine and inverse build on fromRotation,
 * so their results are also those shared instances. computeCropCoords writes into static scratch
 * points and a static output array that every instance shares.
 */
package com.ox.gpuimage;

import android.graphics.PointF;

public class Rotation2 {
  /**
   * Degrees. fromRotation only yields 0, 90, 180 or 270, but the public constructor accepts any
   * int. getTextureCoords treats any unknown value as 0.
   */
  public int rotation;
  public boolean flipped;

  public Rotation2(int rotation, boolean flipped) {
    this.rotation = rotation;
    this.flipped = flipped;
  }

  public static final Rotation2 identity = new Rotation2(0, false);

  /**
   * Each array holds four (s, t) pairs, eight floats, in one vertex order. The rotated arrays only
   * reorder these same four corner pairs.
   */
  public static final float[] noRotationTextureCoords =
      new float[] {
        0.0f, 1.0f,
        1.0f, 1.0f,
        0.0f, 0.0f,
        1.0f, 0.0f,
      };

  public static final float[] rotate90TextureCoords =
      new float[] {
        1.0f, 1.0f,
        1.0f, 0.0f,
        0.0f, 1.0f,
        0.0f, 0.0f,
      };

  public static final float[] rotate180TextureCoords =
      new float[] {
        1.0f, 0.0f,
        0.0f, 0.0f,
        1.0f, 1.0f,
        0.0f, 1.0f,
      };

  public static final float[] rotate270TextureCoords =
      new float[] {
        0.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 0.0f,
        1.0f, 1.0f,
      };

  /**
   * Each flipped array is its unflipped counterpart with every x replaced by 1 - x. For example,
   * rotate90's first pair (1, 1) becomes (0, 1) here.
   */
  public static final float[] flippedNoRotationTextureCoords =
      new float[] {
        1.0f, 1.0f,
        0.0f, 1.0f,
        1.0f, 0.0f,
        0.0f, 0.0f,
      };

  public static final float[] flippedRotate90TextureCoords =
      new float[] {
        0.0f, 1.0f,
        0.0f, 0.0f,
        1.0f, 1.0f,
        1.0f, 0.0f,
      };

  public static final float[] flippedRotate180TextureCoords =
      new float[] {
        0.0f, 0.0f,
        1.0f, 0.0f,
        0.0f, 1.0f,
        1.0f, 1.0f,
      };

  public static final float[] flippedRotate270TextureCoords =
      new float[] {
        1.0f, 0.0f,
        1.0f, 1.0f,
        0.0f, 0.0f,
        0.0f, 1.0f,
      };

  /**
   * These are the instances fromRotation hands out. Their fields are public and mutable, so
   * changing a returned object changes it for every holder.
   */
  public static Rotation2 rotation90 = new Rotation2(90, false);
  public static Rotation2 rotation180 = new Rotation2(180, false);
  public static Rotation2 rotation270 = new Rotation2(270, false);
  public static Rotation2 flippedNoRotation = new Rotation2(0, true);
  public static Rotation2 flippedRotation90 = new Rotation2(90, true);
  public static Rotation2 flippedRotation180 = new Rotation2(180, true);
  public static Rotation2 flippedRotation270 = new Rotation2(270, true);

  public int getRotation() {
    return rotation;
  }

  /**
   * Returns the static arrays themselves, so writing into the result alters it for all callers. A
   * rotation other than 90, 180 or 270 silently yields the unrotated array, whereas fromRotation
   * throws.
   */
  public float[] getTextureCoords() {
    if (this.flipped) {
      switch (this.rotation) {
        case 90:
          return flippedRotate90TextureCoords;
        case 180:
          return flippedRotate180TextureCoords;
        case 270:
          return flippedRotate270TextureCoords;
        case 0:
        default:
          return flippedNoRotationTextureCoords;
      }
    } else {
      switch (this.rotation) {
        case 90:
          return rotate90TextureCoords;
        case 180:
          return rotate180TextureCoords;
        case 270:
          return rotate270TextureCoords;
        case 0:
        default:
          return noRotationTextureCoords;
      }
    }
  }

  /**
   * Returns the Rotation2 for the given angle in degrees.
   *
   * @param rotation the rotation angle in degrees; multiples of 90 after normalization
   * @param flipped whether the rotation also has a flip applied.
   * @return the Rotation2 constant or throws IllegalArgumentException if the specified angle
   *     isn't recognized.
   */
  public static Rotation2 fromRotation(int rotation, boolean flipped) {
    // Normalize the rotation so that 0 <= rotation < 360
    while (rotation < 0) {
      // For example, -90 becomes 270 and 450 becomes 90. An angle such as 45 passes normalization
      // and then reaches the throwing default.
      rotation += 360;
    }
    while (rotation >= 360) {
      rotation -= 360;
    }
    if (flipped) {
      switch (rotation) {
        case 0:
          return flippedNoRotation;
        case 90:
          return flippedRotation90;
        case 180:
          return flippedRotation180;
        case 270:
          return flippedRotation270;
        default:
          throw new IllegalArgumentException("Invalid rotation value");
      }
    } else {
      switch (rotation) {
        case 0:
          return identity;
        case 90:
          return rotation90;
        case 180:
          return rotation180;
        case 270:
          return rotation270;
        default:
          throw new IllegalArgumentException("Invalid rotation value");
      }
    }
  }

  public static Rotation2 rotateFromIdentity(int turns) {
    return identity.rotate(turns);
  }

  /**
   * 0 returns this. 1 and 2 both toggle the flip: 1 adds 180 degrees only when sideways, and 2
   * only when not. Any other value is added to rotation as degrees. For example,
   * rotation90.rotate(1) gives fromRotation(270, true), which is flippedRotation270, and
   * identity.rotate(2) gives flippedRotation180.
   */
  public Rotation2 rotate(int turns) {

    switch (turns) {
      case 0:
        return this;
      case 1:
        if (isSideways()) {
          return fromRotation(rotation + 180, !flipped);
        } else {
          return fromRotation(rotation, !flipped);
        }
      case 2:
        if (isSideways()) {
          return fromRotation(rotation, !flipped);
        } else {
          return fromRotation(rotation + 180, !flipped);
        }
    }

    return fromRotation(rotation + turns, flipped);
  }

  /**
   * Only 90 and 270 count. This choice decides which branch rotate(1) and rotate(2) take.
   */
  public boolean isSideways() {
    return rotation == 90 || rotation == 270;
  }

  /**
   * A flipped other first toggles this flip through rotate(1), then other's degrees are added. For
   * example, rotation90.combine(flippedNoRotation) yields flippedRotation270, and the final
   * rotate(0) returns it unchanged.
   */
  public Rotation2 combine(Rotation2 other) {
    Rotation2 result = this;
    if (other.flipped) {
      result = rotate(1);
    }
    // Degrees 90, 180 and 270 reach rotate's default branch and are added. A rotation of 0 returns
    // result as it is.
    return result.rotate(other.getRotation());
  }

  /**
   * Static scratch state shared by every instance. Each computeCropCoords call overwrites all
   * five.
   */
  public static PointF topLeft = new PointF();
  public static PointF topRight = new PointF();
  public static PointF bottomLeft = new PointF();
  public static PointF bottomRight = new PointF();
  public static float[] outputCoords = new float[8];

  /**
   * Compute the texture coordinates for a camera which need to be cropped to (tx0, ty0)-(tx1, ty1)
   *
   * @return array of floats interleaved as x0 y0 x1 y1 x2 y2 x3 y3
   */
  public float[] computeCropCoords(float tx0, float tx1, float ty0, float ty1) {
    // First compute texture location of the corners (no transformation)
    topLeft.set(tx0, ty0);
    topRight.set(tx1, ty0);
    bottomLeft.set(tx0, ty1);
    bottomRight.set(tx1, ty1);
    // The first permutation runs only when unflipped, and it has no case for 0.
    if (!flipped) {
      switch (rotation) {
        case 90:
          swapPoints(topLeft, topRight);
          swapPoints(topRight, bottomLeft);
          swapPoints(bottomLeft, bottomRight);
          break;
        case 180:
          swapPoints(topLeft, bottomRight);
          swapPoints(topRight, bottomLeft);
          break;
        case 270:
          swapPoints(topLeft, bottomLeft);
          swapPoints(topRight, bottomLeft);
          swapPoints(bottomLeft, bottomRight);
          break;
      }
    }

    // This second permutation runs for flipped and unflipped alike. For an unflipped 0 only it
    // acts, giving (tx1, ty0), (tx0, ty0), (tx1, ty1), (tx0, ty1).
    switch (rotation) {
      case 90:
        swapPoints(topRight, bottomLeft);
        break;
      case 180:
        swapPoints(topLeft, bottomLeft);
        swapPoints(topRight, bottomRight);
        break;
      case 270:
        swapPoints(topLeft, bottomRight);
        break;
      case 0:
      default:
        swapPoints(topLeft, topRight);
        swapPoints(bottomLeft, bottomRight);
        break;
    }
    // The same static array comes back on every call, so a caller must copy it before the next
    // call replaces its contents.
    outputCoords[0] = topLeft.x;
    outputCoords[1] = topLeft.y;
    outputCoords[2] = topRight.x;
    outputCoords[3] = topRight.y;
    outputCoords[4] = bottomLeft.x;
    outputCoords[5] = bottomLeft.y;
    outputCoords[6] = bottomRight.x;
    outputCoords[7] = bottomRight.y;

    return outputCoords;
  }

  /**
   * Swaps the coordinate values, not the references. The static PointF objects keep their
   * identities and carry the permuted values.
   */
  public final void swapPoints(PointF p1, PointF p2) {
    float temp;
    temp = p2.x;
    p2.x = p1.x;
    p1.x = temp;
    temp = p2.y;
    p2.y = p1.y;
    p1.y = temp;
  }

  /** Return the Rotation2 which "undoes" this rotation */
  public Rotation2 inverse() {
    // For example, flipped 90 gives -90 + 180 = 90, so flipped sideways rotations are their own
    // inverse. Unflipped 90 gives -90, normalized to 270. Flipped 0 and 180 map to themselves.
    if (isSideways() && flipped) {
      return fromRotation((-rotation)+180, true);
    } else {
      return fromRotation((-rotation), flipped);
    }
  }
}
