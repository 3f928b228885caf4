// Stand-in for the ox GL engine's Vector3: a 3D vector of doubles, under the obfuscated member names the app calls.
package com.ox.gl.math.vector;

public class Vector3 {
    public enum Axis {
        X,
        Y,
        Z
    }

    // x, y and z.
    public double WWWWwWWw;
    public double WwWWwwWW;
    public double WwWWwWWW;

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
        WWWWwWWw = x;
        WwWWwwWW = y;
        WwWWwWWW = z;
        return this;
    }

    public Vector3 clone() {
        return new Vector3(WWWWwWWw, WwWWwwWW, WwWWwWWW);
    }

    // Copies another vector.
    public Vector3 WWWWWwWW(Vector3 other) {
        return WwwWWWWw(other.WWWWwWWw, other.WwWWwwWW, other.WwWWwWWW);
    }

    // Adds another vector.
    public Vector3 WwwWWWWw(Vector3 other) {
        return WwwWWWWw(WWWWwWWw + other.WWWWwWWw, WwWWwwWW + other.WwWWwwWW, WwWWwWWW + other.WwWWwWWW);
    }

    // Sets this to the cross product u x v.
    public Vector3 WwwWWWWw(Vector3 u, Vector3 v) {
        return WwwWWWWw(u.WwWWwwWW * v.WwWWwWWW - u.WwWWwWWW * v.WwWWwwWW,
                u.WwWWwWWW * v.WWWWwWWw - u.WWWWwWWw * v.WwWWwWWW,
                u.WWWWwWWw * v.WwWWwwWW - u.WwWWwwWW * v.WWWWwWWw);
    }

    // Negates this vector.
    public Vector3 WwwWWWWw() {
        return WwwWWWWw(-WWWWwWWw, -WwWWwwWW, -WwWWwWWW);
    }

    // Scales this vector.
    public Vector3 WWwwWwwW(double factor) {
        return WwwWWWWw(WWWWwWWw * factor, WwWWwwWW * factor, WwWWwWWW * factor);
    }

    // Dot product with another vector.
    public double WWwwWwwW(Vector3 other) {
        return WWWWWwWW(this, other);
    }

    public static double WWWWWwWW(Vector3 u, Vector3 v) {
        return u.WWWWwWWw * v.WWWWwWWw + u.WwWWwwWW * v.WwWWwwWW + u.WwWWwWWW * v.WwWWwWWW;
    }

    // Whether the length is 1.
    public boolean WWwwWwwW() {
        return Math.abs(WWWWWwWW(this, this) - 1) < 1e-8;
    }

    // Whether all components are 0.
    public boolean WWWWWwWW() {
        return WWWWwWWw == 0 && WwWWwwWW == 0 && WwWWwWWW == 0;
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
        v2.WwwWWWWw(v2.WWWWwWWw - v1.WWWWwWWw * d, v2.WwWWwwWW - v1.WwWWwwWW * d, v2.WwWWwWWW - v1.WwWWwWWW * d);
        v2.normalize();
    }
}
