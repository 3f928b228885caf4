package defaultpackage;

/** RotationHelper's rotation math for the orientation filter's Vector3d and Matrix3x3d types. */
public class RotationSolver {

    public final RotationHelper helper = new RotationHelper();
    public final Vector3 a = new Vector3();
    public final Vector3 b = new Vector3();
    public final Matrix3 matrix = new Matrix3();

    /** The rotation that turns the direction of from onto that of to. */
    public void rotationBetween(Vector3d from, Vector3d to, Matrix3x3d result) {
        a.set(from.x, from.y, from.z);
        b.set(to.x, to.y, to.z);
        helper.rotationBetween(a, b, matrix);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                result.set(row, col, matrix.get(row, col));
            }
        }
    }

    /** The rotation as an axis-angle vector whose length is the angle in radians. */
    public void matrixToVector(Matrix3x3d rotation, Vector3d result) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                matrix.set(row, col, rotation.get(row, col));
            }
        }
        helper.matrixToVector(matrix, a);
        result.setComponents(a.x, a.y, a.z);
    }
}
