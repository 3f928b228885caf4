/*
 * After the inherited setDirection runs, stores the Z axis plus the inherited orientation in
 * direction. toArray copies that vector into a three-element array.
 */
package defaultpackage;

import com.ox.gl.math.vector.Vector3;

public class ZAxisRotation extends BaseTransformable {
    /**
     * The same array is returned and refilled by each toArray call.
     */
    public double[] components = new double[3];
    public Vector3 direction = new Vector3();

    public final Vector3 zAxis = Vector3.getAxisVector(Vector3.Axis.Z);

    public ZAxisRotation() {
        super(0);
    }

    @Override
    public OrientationBuilder setDirection(Vector3 direction) {
        super.setDirection(direction);
        this.direction.setAll(zAxis);
        this.direction.add(orientation);

        return this;
    }

    public double[] toArray() {
        components[0] = direction.x;
        components[1] = direction.y;
        components[2] = direction.z;

        return components;
    }
}
