package defaultpackage;

public final class Vector3 {
    public double x;
    public double y;
    public double z;

    public final double length() {
        return Math.sqrt((this.x * this.x) + (this.y * this.y) + (this.z * this.z));
    }

    public final void normalize() {
        double length = length();
        if (length != 0.0d) {
            scale(1.0d / length);
        }
    }

    public final void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void copyFrom(Vector3 v) {
        this.x = v.x;
        this.y = v.y;
        this.z = v.z;
    }

    public final String toString() {
        return "{ " + Double.toString(this.x) + ", " + Double.toString(this.y) + ", " + Double.toString(this.z) + " }";
    }

    public final void scale(double d) {
        this.x *= d;
        this.y *= d;
        this.z *= d;
    }

    public final void zero() {
        this.x = 0.0d;
        this.y = 0.0d;
        this.z = 0.0d;
    }

    public final void setComponent(int i, double d) {
        if (i == 0) {
            this.x = d;
        } else if (i == 1) {
            this.y = d;
        } else {
            this.z = d;
        }
    }

    public static void subtract(Vector3 v, Vector3 v2, Vector3 v3) {
        double d = v.x - v2.x;
        double d2 = v.y - v2.y;
        double d3 = v.z - v2.z;
        v3.x = d;
        v3.y = d2;
        v3.z = d3;
    }

    public static double dot(Vector3 v, Vector3 v2) {
        return (v.x * v2.x) + (v.y * v2.y) + (v.z * v2.z);
    }

    public static int largestAxisIndex(Vector3 v) {
        double abs = Math.abs(v.x);
        double abs2 = Math.abs(v.y);
        double abs3 = Math.abs(v.z);
        return abs > abs2 ? abs > abs3 ? 0 : 2 : abs2 > abs3 ? 1 : 2;
    }

    public static void add(Vector3 v, Vector3 v2, Vector3 v3) {
        double d = v.x + v2.x;
        double d2 = v.y + v2.y;
        double d3 = v.z + v2.z;
        v3.x = d;
        v3.y = d2;
        v3.z = d3;
    }

    public static void cross(Vector3 v, Vector3 v2, Vector3 v3) {
        double d = (v.y * v2.z) - (v.z * v2.y);
        double d2 = (v.z * v2.x) - (v.x * v2.z);
        double d3 = (v.x * v2.y) - (v.y * v2.x);
        v3.x = d;
        v3.y = d2;
        v3.z = d3;
    }

    // Crosses with a unit axis other than the largest one and normalizes the result.
    public static void perpendicularTo(Vector3 v, Vector3 v2) {
        int largestAxisIndex = largestAxisIndex(v) - 1;
        if (largestAxisIndex < 0) {
            largestAxisIndex = 2;
        }
        v2.zero();
        v2.setComponent(largestAxisIndex, 1.0d);
        cross(v, v2, v2);
        v2.normalize();
    }
}
