package defaultpackage;

import com.ox.gl.math.vector.Vector3;

/** A light of a 3D scene given its kind when made, and the way it is turned. */
public class BaseTransformable extends LightBase {

    public final Vector3 orientation = new Vector3();

    public BaseTransformable(int lightType) {
        setLightType(lightType);
    }
}
