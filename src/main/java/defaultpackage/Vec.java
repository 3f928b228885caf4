package defaultpackage;

/** Vector3d under the name the gesture springs use. */
public class Vec extends Vector3d {

    public void clear() {
        setZero();
    }
}
