package defaultpackage;

/** A 3x3 matrix of doubles, row major, with the operations of the orientation filter. */
public class Matrix3x3d {
    public final double[] m = new double[9];

    public Matrix3x3d() {
    }

    public void set(Matrix3x3d o) {
        System.arraycopy(o.m, 0, m, 0, 9);
    }

    public void set(double m00, double m01, double m02, double m10, double m11, double m12,
                    double m20, double m21, double m22) {
        m[0] = m00;
        m[1] = m01;
        m[2] = m02;
        m[3] = m10;
        m[4] = m11;
        m[5] = m12;
        m[6] = m20;
        m[7] = m21;
        m[8] = m22;
    }

    public double get(int row, int col) {
        return m[row * 3 + col];
    }

    public void set(int row, int col, double value) {
        m[row * 3 + col] = value;
    }

    public void setZero() {
        for (int i = 0; i < 9; i++) {
            m[i] = 0;
        }
    }

    public void setIdentity() {
        setDiagonal(1.0D);
    }

    public void setDiagonal(double d) {
        setZero();
        m[0] = d;
        m[4] = d;
        m[8] = d;
    }

    public void setColumn(int col, Vector3d v) {
        m[col] = v.x;
        m[3 + col] = v.y;
        m[6 + col] = v.z;
    }

    public void scale(double s) {
        for (int i = 0; i < 9; i++) {
            m[i] *= s;
        }
    }

    public void addInPlace(Matrix3x3d b) {
        for (int i = 0; i < 9; i++) {
            m[i] += b.m[i];
        }
    }

    public void subtractInPlace(Matrix3x3d b) {
        for (int i = 0; i < 9; i++) {
            m[i] -= b.m[i];
        }
    }

    public void transposeInto(Matrix3x3d result) {
        double m1 = m[1], m2 = m[2], m5 = m[5];
        result.m[0] = m[0];
        result.m[1] = m[3];
        result.m[2] = m[6];
        result.m[3] = m1;
        result.m[4] = m[4];
        result.m[5] = m[7];
        result.m[6] = m2;
        result.m[7] = m5;
        result.m[8] = m[8];
    }

    public double determinant() {
        return get(0, 0) * (get(1, 1) * get(2, 2) - get(2, 1) * get(1, 2))
                - get(0, 1) * (get(1, 0) * get(2, 2) - get(1, 2) * get(2, 0))
                + get(0, 2) * (get(1, 0) * get(2, 1) - get(1, 1) * get(2, 0));
    }

    public boolean invertInto(Matrix3x3d result) {
        double d = determinant();
        if (d == 0.0D) {
            return false;
        }
        double inv = 1.0D / d;
        result.set((m[4] * m[8] - m[7] * m[5]) * inv, -(m[1] * m[8] - m[2] * m[7]) * inv,
                (m[1] * m[5] - m[2] * m[4]) * inv, -(m[3] * m[8] - m[5] * m[6]) * inv,
                (m[0] * m[8] - m[2] * m[6]) * inv, -(m[0] * m[5] - m[3] * m[2]) * inv,
                (m[3] * m[7] - m[6] * m[4]) * inv, -(m[0] * m[7] - m[6] * m[1]) * inv,
                (m[0] * m[4] - m[3] * m[1]) * inv);
        return true;
    }

    public static void add(Matrix3x3d a, Matrix3x3d b, Matrix3x3d result) {
        for (int i = 0; i < 9; i++) {
            result.m[i] = a.m[i] + b.m[i];
        }
    }

    public static void multiply(Matrix3x3d a, Matrix3x3d b, Matrix3x3d result) {
        double[] r = new double[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                r[row * 3 + col] = a.m[row * 3] * b.m[col] + a.m[row * 3 + 1] * b.m[3 + col]
                        + a.m[row * 3 + 2] * b.m[6 + col];
            }
        }
        System.arraycopy(r, 0, result.m, 0, 9);
    }

    public static void multiplyVector(Matrix3x3d a, Vector3d v, Vector3d result) {
        double x = a.m[0] * v.x + a.m[1] * v.y + a.m[2] * v.z;
        double y = a.m[3] * v.x + a.m[4] * v.y + a.m[5] * v.z;
        double z = a.m[6] * v.x + a.m[7] * v.y + a.m[8] * v.z;
        result.x = x;
        result.y = y;
        result.z = z;
    }
}
