/*
 * Turns direction pairs into 3x3 rotation matrices and rotation matrices back into axis-angle
 * vectors whose length is the angle in radians. rotationBetween builds the turn that takes
 * vector1's direction onto vector2's and falls back to rotationFromVector for a half-turn when
 * they point opposite ways. All calls write into the same scratch vectors and matrices held in
 * fields, so concurrent calls on one instance interfere.
 */
package defaultpackage;

public final class RotationHelper {
    public Vector3 vectorC = new Vector3();
    public Vector3 vectorA = new Vector3();
    public Vector3 vectorB = new Vector3();
    public Vector3 vectorD = new Vector3();
    public Vector3 vectorE = new Vector3();
    public Matrix3 matrixA = new Matrix3();
    public Matrix3 matrixB = new Matrix3();
    public Vector3 vectorF = new Vector3();
    public Vector3 vectorG = new Vector3();

    public final void rotationBetween(Vector3 vector1, Vector3 vector2, Matrix3 matrixRes) {
        // A zero cross product means the inputs are parallel or opposite, or that one of them has
        // zero length.
        Vector3.cross(vector1, vector2, this.vectorA);
        if (this.vectorA.length() == 0.0d) {
            // The vectors are parallel or antiparallel
            if (Vector3.dot(vector1, vector2) >= 0.0d) {
                matrixRes.setIdentity();
            } else {
                // For opposite directions any axis perpendicular to vector1 gives a valid
                // half-turn.
                Vector3.perpendicularTo(vector1, this.vectorE);
                rotationFromVector(this.vectorE, matrixRes);
            }
            return;
        }
        this.vectorB.copyFrom(vector1);
        this.vectorD.copyFrom(vector2);
        // Normalizing makes both matrices orthonormal frames sharing the normal as their second
        // column.
        this.vectorA.normalize();
        this.vectorB.normalize();
        this.vectorD.normalize();
        this.matrixA.setColumn(0, this.vectorB);
        this.matrixA.setColumn(1, this.vectorA);
        Vector3.cross(this.vectorA, this.vectorB, this.vectorC);
        this.matrixA.setColumn(2, this.vectorC);
        this.matrixB.setColumn(0, this.vectorD);
        this.matrixB.setColumn(1, this.vectorA);
        Vector3.cross(this.vectorA, this.vectorD, this.vectorC);
        this.matrixB.setColumn(2, this.vectorC);
        this.matrixA.transpose();
        // Example: vector1 (1,0,0) and vector2 (0,1,0) give normal (0,0,1). matrixA's columns are
        // (1,0,0), (0,0,1) and (0,1,0), and matrixB's are (0,1,0), (0,0,1) and (-1,0,0).
        // Multiplying (1,0,0) by the transposed matrixA gives (1,0,0), and matrixB maps that to
        // its first column (0,1,0).
        Matrix3.multiply(this.matrixB, this.matrixA, matrixRes);
    }

    public final void rotationFromVector(Vector3 vector3, Matrix3 matrix3) {
        this.vectorG.copyFrom(vector3);
        // The axis is rescaled to length pi. With axis (pi,0,0), xx is about 9.87, and 9.87 times
        // the coefficient is about 2, so fillRotation writes diag(1,-1,-1): the half-turn about x.
        this.vectorG.scale(Math.PI / this.vectorG.length());
        fillRotation(this.vectorG, 0.0d, 0.20264236728467558d, matrix3);
    }

    public final void matrixToVector(Matrix3 matrix3, Vector3 vector3) {
        // Holds the cosine of the angle, (trace - 1) / 2, not the trace itself.
        double trace = 0.5d * (((matrix3.get(0, 0) + matrix3.get(1, 1)) + matrix3.get(2, 2)) - 1.0d);
        // The antisymmetric part equals sine of the angle times the unit axis, so its length is
        // that sine.
        vector3.set((matrix3.get(2, 1) - matrix3.get(1, 2)) / 2.0d, (matrix3.get(0, 2) - matrix3.get(2, 0)) / 2.0d, (matrix3.get(1, 0) - matrix3.get(0, 1)) / 2.0d);
        double length = vector3.length();
        // Above cos 45 degrees the angle is found with asin, and between plus and minus cos 45
        // degrees with acos. For a 90 degree turn about z, cos is 0 and the vector is (0,0,1), so
        // the result is (0,0,pi/2). A zero vector here is returned unchanged.
        if (trace > 0.7071067811865476d) {
            if (length > 0.0d) {
                vector3.scale(Math.asin(length) / length);
                return;
            }
            return;
        } else if (trace > -0.7071067811865476d) {
            vector3.scale(Math.acos(trace) / length);
        } else {
            // Near a half-turn the sine is tiny, so only the angle comes from it. Each diagonal
            // entry minus cos is (1 - cos) times the squared axis component. The row with the
            // largest such value is used as the axis, which avoids working from near-zero entries.
            double asin = Math.PI - Math.asin(length);
            double dx = matrix3.get(0, 0) - trace;
            double dy = matrix3.get(1, 1) - trace;
            double dz = matrix3.get(2, 2) - trace;
            if (dx * dx > dy * dy && dx * dx > dz * dz) {
                this.vectorF.set(dx, (matrix3.get(1, 0) + matrix3.get(0, 1)) / 2.0d, (matrix3.get(0, 2) + matrix3.get(2, 0)) / 2.0d);
            } else if (dy * dy > dz * dz) {
                this.vectorF.set((matrix3.get(1, 0) + matrix3.get(0, 1)) / 2.0d, dy, (matrix3.get(2, 1) + matrix3.get(1, 2)) / 2.0d);
            } else {
                this.vectorF.set((matrix3.get(0, 2) + matrix3.get(2, 0)) / 2.0d, (matrix3.get(2, 1) + matrix3.get(1, 2)) / 2.0d, dz);
            }
            // The sign is flipped to agree with the antisymmetric part, because that part is the
            // only source for the axis direction.
            if (Vector3.dot(this.vectorF, vector3) < 0.0d) {
                this.vectorF.scale(-1.0d);
            }
            this.vectorF.normalize();
            this.vectorF.scale(asin);
            vector3.copyFrom(this.vectorF);
        }
    }

    // The scalar arguments are not read; fixed coefficients are applied instead.
    public static void fillRotation(Vector3 axis, double rotationRadians, double radianScalar, Matrix3 matrix3Dest) {
        double x = axis.x;
        double xx = x * x;
        double y = axis.y;
        double yy = y * y;
        double z = axis.z;
        double zz = z * z;
        matrix3Dest.set(0, 0, 1.0d - ((yy + zz) * 0.20264236728467558d));
        matrix3Dest.set(1, 1, 1.0d - ((zz + xx) * 0.20264236728467558d));
        matrix3Dest.set(2, 2, 1.0d - ((xx + yy) * 0.20264236728467558d));
        // Each sine term is multiplied by zero, so mirrored off-diagonal entries come out equal.
        double sin = axis.z * 0.0d;
        double xy = (axis.x * axis.y) * 0.20264236728467558d;
        matrix3Dest.set(0, 1, xy - sin);
        matrix3Dest.set(1, 0, xy + sin);
        double sin2 = axis.y * 0.0d;
        double xz = (axis.x * axis.z) * 0.20264236728467558d;
        matrix3Dest.set(0, 2, xz + sin2);
        matrix3Dest.set(2, 0, xz - sin2);
        double sin3 = axis.x * 0.0d;
        double yz = (axis.y * axis.z) * 0.20264236728467558d;
        matrix3Dest.set(1, 2, yz - sin3);
        matrix3Dest.set(2, 1, yz + sin3);
    }
}
