// Stand-in for the ox GL engine's Vector3: a 3D vector of doubles.
package com.ox.gl.math.vector;

public class Vector3 {
    public enum Axis {
        X,
        Y,
        Z
    }

    public double x;
    public double y;
    public double z;

    public Vector3() {
    }

    public Vector3(double x, double y, double z) {
        setAll(x, y, z);
    }

    // The unit vector of an axis.
    public static Vector3 getAxisVector(Axis axis) {
        switch (axis) {
            case X:
                return new Vector3(1, 0, 0);
            case Y:
                return new Vector3(0, 1, 0);
            default:
                return new Vector3(0, 0, 1);
        }
    }

    // Sets x, y and z.
    public Vector3 setAll(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public Vector3 clone() {
        return new Vector3(x, y, z);
    }

    // Copies another vector.
    public Vector3 setAll(Vector3 other) {
        return setAll(other.x, other.y, other.z);
    }

    // Adds another vector.
    public Vector3 add(Vector3 other) {
        return setAll(x + other.x, y + other.y, z + other.z);
    }

    // Sets this to the cross product u x v.
    public Vector3 crossAndSet(Vector3 u, Vector3 v) {
        return setAll(u.y * v.z - u.z * v.y,
                u.z * v.x - u.x * v.z,
                u.x * v.y - u.y * v.x);
    }

    // Negates this vector.
    public Vector3 inverse() {
        return setAll(-x, -y, -z);
    }

    // Scales this vector.
    public Vector3 multiply(double factor) {
        return setAll(x * factor, y * factor, z * factor);
    }

    // Dot product with another vector.
    public double dot(Vector3 other) {
        return dot(this, other);
    }

    public static double dot(Vector3 u, Vector3 v) {
        return u.x * v.x + u.y * v.y + u.z * v.z;
    }

    // Whether the length is 1.
    public boolean isUnit() {
        return Math.abs(dot(this, this) - 1) < 1e-8;
    }

    // Whether all components are 0.
    public boolean isZero() {
        return x == 0 && y == 0 && z == 0;
    }

    // Length.
    public double length() {
        return Math.sqrt(dot(this, this));
    }

    // Scales to length 1 and returns the old length.
    public double normalize() {
        double length = length();
        if (length != 0 && length != 1) {
            multiply(1 / length);
        }
        return length;
    }

    // Gram-Schmidt: normalizes v1, then makes v2 a unit vector orthogonal to it.
    public static void orthoNormalize(Vector3 v1, Vector3 v2) {
        v1.normalize();
        double d = dot(v1, v2);
        v2.setAll(v2.x - v1.x * d, v2.y - v1.y * d, v2.z - v1.z * d);
        v2.normalize();
    }
}
