package defaultpackage;

import com.ox.gl.math.vector.Vector3;

/** Where an object of a 3D scene stands and which way it faces, and the matrix it is attached to. */
public class OrientationBuilder {

    /** Hears when the object's transform changes. */
    public interface Listener {
        void onTransformChanged(Quaternion rotation);
    }

    public final Vector3d position = new Vector3d();
    public final Vector3 direction = new Vector3();
    public final Quaternion rotation = new Quaternion();
    public Matrix4 attachedMatrix = new Matrix4();
    public Listener listener = rotation -> { };
    /** Set by an object that views the scene (a camera). */
    public boolean initialized;
    public int baseFrameIndex;
    public int baseFrameCount;

    public boolean attachTo(Matrix4 target) {
        attachedMatrix = target;
        return true;
    }

    public OrientationBuilder setDirection(Vector3 direction) {
        this.direction.setAll(direction);
        return this;
    }

    public OrientationBuilder setPosition(Vector3d position) {
        this.position.set(position);
        return this;
    }
}
