package defaultpackage;

/** Rotation helpers of the orientation filter. */
public class RotationMath {

    /**
     * The rotation matrix of an axis-angle vector (its direction is the axis, its length the
     * angle in radians), by Rodrigues' formula.
     */
    public static void vectorToMatrix(Vector3d vector, Matrix3x3d result) {
        double angle = vector.length();
        if (angle < 1e-12) {
            result.setIdentity();
            return;
        }
        double x = vector.x / angle;
        double y = vector.y / angle;
        double z = vector.z / angle;
        double c = Math.cos(angle);
        double s = Math.sin(angle);
        double t = 1.0 - c;
        result.set(t * x * x + c, t * x * y - s * z, t * x * z + s * y,
                t * x * y + s * z, t * y * y + c, t * y * z - s * x,
                t * x * z - s * y, t * y * z + s * x, t * z * z + c);
    }
}
