package defaultpackage;

/** A point written to the binary stream. */
public interface PointData {

    float getX();

    float getY();
}
