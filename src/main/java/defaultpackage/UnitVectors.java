package defaultpackage;

import com.ox.gl.math.vector.Vector3;

/** The unit axes the rotations build on: forward (Z) as the reference, X to cross with, and Y when X is parallel. */
public class UnitVectors {

    public static final Vector3 REFERENCE = new Vector3(0, 0, 1);
    public static final Vector3 CROSS_PRIMARY = new Vector3(1, 0, 0);
    public static final Vector3 CROSS_FALLBACK = new Vector3(0, 1, 0);
}
