/*
 * Holds a quaternion as a scalar w and a vector part x, y, z. It can be built from an axis and
 * angle, a rotation basis, two vectors or Euler angles, and turned into a rotation or a 4x4
 * matrix. Mutating methods change this object in place and return it so calls can be chained. The
 * three Vector3 fields are scratch space shared by setAxisAngle, setFromVectors, setFromTo and
 * rotate, so one instance must not be used from several threads at once.
 */
package defaultpackage;

import android.support.annotation.NonNull;
import android.support.annotation.Size;

import com.ox.gl.math.vector.Vector3;

public final class Quaternion implements Cloneable {

    public double w, x, y, z;

    /**
     * Scratch vector that also receives the result of rotate, so a vector returned by rotate is
     * overwritten by the next call that uses this field.
     */
    @NonNull public Vector3 axis = new Vector3();
    @NonNull public Vector3 scratchB = new Vector3();
    @NonNull public Vector3 scratchC = new Vector3();

    static {
        new Quaternion(0, 0, 0, 0);
        new Quaternion(0, 0, 0, 0);
    }

    @NonNull
    public static Quaternion identity() {
        return new Quaternion(1, 0, 0, 0);
    }

    public Quaternion() {
        setIdentity();
    }

    public Quaternion(double w, double x, double y, double z) {
        set(w, x, y, z);
    }

    public double lengthSquared() {
        return w * w + x * x + y * y + z * z;
    }

    @NonNull
    public Quaternion set(double w, double x, double y, double z) {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    @NonNull
    public Quaternion set(Quaternion other) {
        return set(other.w, other.x, other.y, other.z);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Quaternion)) {
            return false;
        }

        Quaternion that = (Quaternion)obj;

        // Compares components exactly, with no tolerance, so values that differ only by rounding
        // are unequal.
        return
                this.x == that.x &&
                        this.y == that.y &&
                        this.z == that.z &&
                        this.w == that.w;
    }

    @Override
    public int hashCode() {
        int result = hashOf(w);
        result = 31 * result + hashOf(x);
        result = 31 * result + hashOf(y);
        result = 31 * result + hashOf(z);
        return result;
    }

    // 0.0 and -0.0 compare equal with ==, so both hash alike.
    private static int hashOf(double v) {
        long bits = Double.doubleToLongBits(v == 0 ? 0.0 : v);
        // Folds the high and low 32 bits of the double's bit pattern into one int.
        return (int) (bits ^ (bits >>> 32));
    }

    /**
     * Returns the squared length from before any scaling. Scaling is skipped when that length is
     * zero or already within 1e-6 of one. For example, (2, 0, 0, 0) gives l = 4, is scaled by 0.5
     * to (1, 0, 0, 0), and 4 is returned.
     */
    public double normalize() {
        double l = lengthSquared();
        if (l != 0 && Math.abs(l - 1.0) > 1e-06) {
            scale(1.0 / Math.sqrt(l));
        }

        return l;
    }

    @Override
    public String toString() {
        return "Quaternion <w, x, y, z>: <" + w + ", " + x + ", " + y + ", " + z + ">";
    }

    /**
     * The angle is in degrees. A zero axis gives the identity. The axis is copied into a field
     * before normalizing, so the caller's vector is left unchanged. For example, axis (0, 0, 1) at
     * 90 degrees gives a half angle of 45 degrees, so w ≈ 0.7071 and z ≈ 0.7071.
     */
    @NonNull
    public Quaternion setAxisAngle(@NonNull Vector3 axis, double angle) {
        if (axis.isZero()) {
            return setIdentity();
        }

        this.axis.setAll(axis);

        if (!this.axis.isUnit()) {
            this.axis.normalize();
        }

        double halfAngle = MathUtil.toRadians(angle) * 0.5;
        double s = Math.sin(halfAngle);

        w = Math.cos(halfAngle);
        x = this.axis.x * s;
        y = this.axis.y * s;
        z = this.axis.z * s;

        return this;
    }

    @NonNull
    public Quaternion setAxisAngle(double x, double y, double z, double deg) {
        return setAxisAngle(new Vector3(x, y, z), deg);
    }

    @NonNull
    public Quaternion setIdentity() {
        w = 1; x = 0; y = 0; z = 0;
        return this;
    }

    @NonNull
    public Quaternion setFromBasis(@NonNull Vector3 a, @NonNull Vector3 b, @NonNull Vector3 c) {
        return setFromBasis(a.x, a.y, a.z,
                b.x, b.y, b.z,
                c.x, c.y, c.z);
    }

    @NonNull
    public Quaternion setFromBasis(double m00, double m01, double m02,
                                   double m10, double m11, double m12,
                                   double m20, double m21, double m22)
    {
        // Branches on the trace and otherwise on the largest diagonal entry, so the square root
        // argument stays positive and s is not near zero. For the identity, t = 3 and s = 2,
        // giving qw = 1; s then becomes 0.25, and every off-diagonal difference is zero, so the
        // result is (1, 0, 0, 0).
        double t = m00 + m11 + m22;
        double qx, qy, qz, qw;

        if (t >= 0) {
            double s = Math.sqrt(t + 1);
            qw = 0.5 * s;
            s = 0.5 / s;
            qx = (m21 - m12) * s;
            qy = (m02 - m20) * s;
            qz = (m10 - m01) * s;
        } else if ((m00 > m11) && (m00 > m22)) {
            double s = Math.sqrt(m00 + 1 - m11 - m22);
            qx = s * 0.5;
            s = 0.5 / s;
            qy = (m10 + m01) * s;
            qz = (m02 + m20) * s;
            qw = (m21 - m12) * s;
        } else if (m11 > m22) {
            double s = Math.sqrt(m11 + 1 - m00 - m22);
            qy = s * 0.5;
            s = 0.5 / s;
            qx = (m10 + m01) * s;
            qz = (m21 + m12) * s;
            qw = (m02 - m20) * s;
        } else {
            double s = Math.sqrt(m22 + 1 - m00 - m11);
            qz = s * 0.5;
            s = 0.5 / s;
            qx = (m02 + m20) * s;
            qy = (m21 + m12) * s;
            qw = (m10 - m01) * s;
        }

        return set(qw, qx, qy, qz);
    }

    @NonNull
    public Quaternion setFromVectors(@NonNull Vector3 vFrom, @NonNull Vector3 vTo) {
        axis.setAll(vFrom);
        scratchB.setAll(vTo);

        double r = Vector3.dot(vFrom, vTo);

        // The vectors count as parallel when |dot| matches the product of their lengths within
        // 1e-6. In that case the from-vector is flipped if it points opposite, and REFERENCE is
        // rotated onto it. Otherwise both vectors are orthonormalized and a basis is built with
        // scratchC = scratchB × axis.
        if (Math.abs(Math.abs(r) - vFrom.length() * vTo.length()) <= 1e-06) {
            scratchB.normalize();

            if (r < 0.0) {
                axis.inverse();
            }

            setFromTo(UnitVectors.REFERENCE, axis);
        } else {
            Vector3.orthoNormalize(axis, scratchB);
            scratchC.crossAndSet(scratchB, axis);
            setFromBasis(scratchC, scratchB, axis);
        }

        return this;
    }

    @NonNull
    public Quaternion setFromTo(@NonNull Vector3 vFrom, @NonNull Vector3 vTo) {
        // The dot product is compared with ±1, so both vectors are expected to be unit length.
        double r = vFrom.dot(vTo);

        // For nearly opposite vectors, a perpendicular axis is found by crossing with
        // CROSS_PRIMARY, or with CROSS_FALLBACK if that cross product is near zero, and a
        // 180-degree rotation is set. Nearly equal vectors give the identity.
        if (1.0 - Math.abs(MathUtil.clamp(r, -1.0, 1.0)) <= 1e-06) {
            if (r < 0) {
                scratchC.crossAndSet(UnitVectors.CROSS_PRIMARY, vFrom);
                if (scratchC.length() < 1e-06) {
                    scratchC.crossAndSet(UnitVectors.CROSS_FALLBACK, vFrom);
                }

                scratchC.normalize();
                setAxisAngle(scratchC, 180);
            } else {
                setIdentity();
            }
        } else {
            scratchC.crossAndSet(vFrom, vTo);
            scratchC.normalize();
            x = scratchC.x;
            y = scratchC.y;
            z = scratchC.z;
            w = r + 1;
            normalize();
        }

        return this;
    }

    @NonNull
    public Quaternion setFromEulerDegrees(double yawDeg, double pitchDef, double rollDeg) {
        double yaw = Math.toRadians(yawDeg);
        double pitch = Math.toRadians(pitchDef);
        double roll = Math.toRadians(rollDeg);

        double halfYaw = yaw * 0.5;
        double halfPitch = pitch * 0.5;
        double halfRoll = roll * 0.5;

        double sinYaw = Math.sin(halfYaw);
        double cosYaw = Math.cos(halfYaw);
        double sinPitch = Math.sin(halfPitch);
        double cosPitch = Math.cos(halfPitch);
        double sinRoll = Math.sin(halfRoll);
        double cosRoll = Math.cos(halfRoll);

        double cosYawPitch = cosYaw * cosPitch;
        double sinYawPitch = sinYaw * cosPitch;

        double cosYawSinPitch = cosYaw * sinPitch;
        double sinYawSinPitch = sinYaw * sinPitch;

        x = cosRoll * cosYawSinPitch + sinRoll * sinYawPitch;
        y = cosRoll * sinYawPitch - sinRoll * cosYawSinPitch;
        z = sinRoll * cosYawPitch - cosRoll * sinYawSinPitch;
        w = cosRoll * cosYawPitch + sinRoll * sinYawSinPitch;

        return this;
    }

    @NonNull
    public Vector3 rotate(@NonNull Vector3 out) {
        // Computes out + 2w(q × out) + 2 q × (q × out) using the vector part q, which matches a
        // rotation only for a unit quaternion. The out argument is only read.
        scratchC.setAll(x, y, z);
        axis.crossAndSet(scratchC, out);

        scratchB.crossAndSet(scratchC, axis);
        axis.multiply(w * 2.0);
        scratchB.multiply(2.0);

        axis.add(scratchB);
        axis.add(out);

        return axis;
    }

    @NonNull
    public Quaternion scale(double scalar) {
        w *= scalar;
        x *= scalar;
        y *= scalar;
        z *= scalar;
        return this;
    }

    @NonNull
    public Quaternion invert() {
        // Divides the conjugate by the squared length. A zero quaternion gives an infinite factor,
        // and the components become NaN.
        double inverseNorm = 1 / lengthSquared();
        return set(
                w * inverseNorm,
                -x * inverseNorm,
                -y * inverseNorm,
                -z * inverseNorm
        );
    }

    @NonNull
    @Override
    public Quaternion clone() {
        // Copies only the four components; the copy gets its own new scratch vectors.
        return new Quaternion(w, x, y, z);
    }

    @NonNull
    public Matrix4 toMatrix() {
        Matrix4 matrix = new Matrix4();
        return toMatrix(matrix);
    }

    @NonNull
    public Matrix4 toMatrix(@NonNull Matrix4 outMat4) {
        toMatrixArray(outMat4.getValues());
        return outMat4;
    }

    /**
     * Fills all 16 entries: the rotation's 3x3 block sits in slots 0 to 2, 4 to 6 and 8 to 10,
     * slot 15 is 1, and the rest are 0. For the identity quaternion this yields the identity
     * matrix.
     */
    public void toMatrixArray(@Size(min = 16) @NonNull double[] matrixArray) {
        double xx = x * x;
        double yx = x * y;
        double zx = x * z;
        double wx = x * w;
        double yy = y * y;
        double zy = y * z;
        double wy = y * w;
        double zz = z * z;
        double wz = z * w;

        matrixArray[0] = 1 - 2 * (yy + zz);
        matrixArray[1] = 2 * (yx - wz);
        matrixArray[2] = 2 * (zx + wy);
        matrixArray[3] = 0;

        matrixArray[4] = 2 * (yx + wz);
        matrixArray[5] = 1 - 2 * (xx + zz);
        matrixArray[6] = 2 * (zy - wx);
        matrixArray[7] = 0;

        matrixArray[8] = 2 * (zx - wy);
        matrixArray[9] = 2 * (zy + wx);
        matrixArray[10] = 1 - 2 * (xx + yy);
        matrixArray[11] = 0;

        matrixArray[12] = 0;
        matrixArray[13] = 0;
        matrixArray[14] = 0;
        matrixArray[15] = 1;
    }

}
