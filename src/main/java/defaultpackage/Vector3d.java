package defaultpackage;

/** A 3-component vector of doubles. */
public class Vector3d {

    public double x;
    public double y;
    public double z;

    public Vector3d() {
    }

    public Vector3d(double x, double y, double z) {
        setComponents(x, y, z);
    }

    @Override
    public Vector3d clone() {
        return new Vector3d(x, y, z);
    }

    public void setZero() {
        x = y = z = 0;
    }

    public void setComponents(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setComponent(int index, double value) {
        if (index == 0) {
            x = value;
        } else if (index == 1) {
            y = value;
        } else {
            z = value;
        }
    }

    public void set(Vector3d other) {
        x = other.x;
        y = other.y;
        z = other.z;
    }

    public void scale(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /** result = a - b. */
    public static void subtract(Vector3d a, Vector3d b, Vector3d result) {
        result.setComponents(a.x - b.x, a.y - b.y, a.z - b.z);
    }
}
