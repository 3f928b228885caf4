package defaultpackage;

/** A 4x4 matrix of doubles in column-major order, as OpenGL takes it. */
public class Matrix4 {
    public final double[] data = new double[16];

    public Matrix4() {
        data[0] = data[5] = data[10] = data[15] = 1;
    }

    public double[] getData() {
        return data;
    }

    public double[] getValues() {
        return data;
    }

    @Override
    public Matrix4 clone() {
        return new Matrix4().set(this);
    }

    public Matrix4 set(Matrix4 other) {
        System.arraycopy(other.data, 0, data, 0, 16);
        return this;
    }

    /** A perspective projection for the given aspect ratio, far plane, vertical field of view (degrees) and near plane. */
    public Matrix4 setPerspective(double aspect, double far, double fovDegrees, double near) {
        double f = 1.0 / Math.tan(Math.toRadians(fovDegrees) / 2.0);
        for (int i = 0; i < 16; i++) {
            data[i] = 0;
        }
        data[0] = f / aspect;
        data[5] = f;
        data[10] = (far + near) / (near - far);
        data[11] = -1;
        data[14] = 2 * far * near / (near - far);
        return this;
    }
}
