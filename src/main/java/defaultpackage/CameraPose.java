package defaultpackage;

/** The latest pose matrix given to a view camera, and how many updates it has had. */
public class CameraPose {

    public Matrix4 pose;
    public long updates;

    public void update(Matrix4 pose) {
        this.pose = pose;
        updates++;
    }

    public Matrix4 getPose() {
        return pose;
    }
}
