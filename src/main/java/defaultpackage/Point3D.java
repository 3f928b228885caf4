package defaultpackage;

/** A landmark point of the face JSON; a missing coordinate stays null. */
public class Point3D {

    public Float x;
    public Float y;
    public Float z;

    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }

    public Float getZ() {
        return z;
    }
}
