// Stand-in for the ox GL engine's Vector3: a 3D vector of doubles, under the obfuscated member names the app calls.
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
        WwwWWWWw(x, y, z);
    }

    // The unit vector of an axis.
    public static Vector3 WwwWWWWw(Axis axis) {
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
    public Vector3 WwwWWWWw(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public Vector3 clone() {
        return new Vector3(x, y, z);
    }

    // Copies another vector.
    public Vector3 WWWWWwWW(Vector3 other) {
        return WwwWWWWw(other.x, other.y, other.z);
    }

    // Adds another vector.
    public Vector3 WwwWWWWw(Vector3 other) {
        return WwwWWWWw(x + other.x, y + other.y, z + other.z);
    }

    // Sets this to the cross product u x v.
    public Vector3 WwwWWWWw(Vector3 u, Vector3 v) {
        return WwwWWWWw(u.y * v.z - u.z * v.y,
                u.z * v.x - u.x * v.z,
                u.x * v.y - u.y * v.x);
    }

    // Negates this vector.
    public Vector3 WwwWWWWw() {
        return WwwWWWWw(-x, -y, -z);
    }

    // Scales this vector.
    public Vector3 WWwwWwwW(double factor) {
        return WwwWWWWw(x * factor, y * factor, z * factor);
    }

    // Dot product with another vector.
    public double WWwwWwwW(Vector3 other) {
        return WWWWWwWW(this, other);
    }

    public static double WWWWWwWW(Vector3 u, Vector3 v) {
        return u.x * v.x + u.y * v.y + u.z * v.z;
    }

    // Whether the length is 1.
    public boolean WWwwWwwW() {
        return Math.abs(WWWWWwWW(this, this) - 1) < 1e-8;
    }

    // Whether all components are 0.
    public boolean WWWWWwWW() {
        return x == 0 && y == 0 && z == 0;
    }

    // Length.
    public double wwWwwWwW() {
        return Math.sqrt(WWWWWwWW(this, this));
    }

    // Scales to length 1 and returns the old length.
    public double normalize() {
        double length = wwWwwWwW();
        if (length != 0 && length != 1) {
            WWwwWwwW(1 / length);
        }
        return length;
    }

    // Gram-Schmidt: normalizes v1, then makes v2 a unit vector orthogonal to it.
    public static void wwWwwWwW(Vector3 v1, Vector3 v2) {
        v1.normalize();
        double d = WWWWWwWW(v1, v2);
        v2.WwwWWWWw(v2.x - v1.x * d, v2.y - v1.y * d, v2.z - v1.z * d);
        v2.normalize();
    }
}
