package defaultpackage;

import com.ox.gl.math.vector.Vector3;

public class ViewCamera extends OrientationBuilder {

    public final Matrix4 viewMatrix = new Matrix4();
    public final Matrix4 modelMatrix = new Matrix4();
    public final Object monitor = new Object();
    public final Matrix4 projectionMatrix = new Matrix4();
    public CameraPose cameraPose;
    public Vector3[] frustumCorners;
    public Quaternion cameraTransform = Quaternion.identity();
    public double farDistance = 120.0d;
    public double fieldOfView = 45.0d;
    public int frameCount;
    public int frameIndex;
    public double aspectRatio = 1.0d;
    
    public ViewCamera() {
        new FrameSetup();
        initialized = true;
        cameraPose = new CameraPose();
        frustumCorners = new Vector3[8];
        for (int i = 0; i < 8; i++) frustumCorners[i] = new Vector3();
    }

    public void applyPose(Matrix4 pose) {
        synchronized (monitor) {
            cameraPose.update(pose);
        }
    }

    public void setAspectRatio(double ratio) {
        synchronized (monitor) {
            aspectRatio = ratio;
            setFrame(frameIndex, frameCount);
        }
    }

    @Override
    public boolean attachTo(Matrix4 target) {
        super.attachTo(target);
        listener.onTransformChanged(cameraTransform);
        return true;
    }

    public void setFieldOfView(double value) {
        synchronized (monitor) {
            fieldOfView = value;
            setFrame(frameIndex, frameCount);
        }
    }

    public CameraPose getCameraPose() {
        synchronized (monitor) {
            return cameraPose;
        }
    }
    public void setFrame(int index, int count) {
        synchronized (monitor) {
            if (this.frameIndex == index && this.frameCount == count) {
            }
            this.frameIndex = index;
            this.frameCount = count;
            projectionMatrix.setPerspective(aspectRatio, farDistance, fieldOfView, ((double) index) / count);
        }
    }

    public Matrix4 getProjectionMatrix() {
        synchronized (monitor) {
            return this.projectionMatrix;
        }
    }

    public Matrix4 computeViewMatrix() {
        synchronized (monitor) {
            rotation.rotate(direction);
            rotation.invert();
            double[] modelMatrixData = viewMatrix.getData();

            // Products of the quaternion components
            double xx = rotation.x * rotation.x;
            double xy = rotation.x * rotation.y;
            double xz = rotation.x * rotation.z;
            double yy = rotation.y * rotation.y;
            double yz = rotation.y * rotation.z;
            double zz = rotation.z * rotation.z;

            double Wx = rotation.w * rotation.x;
            double Wy = rotation.w * rotation.y;
            double Wz = rotation.w * rotation.z;

            modelMatrixData[0] = 1.0 - 2.0 * (yy + zz);
            modelMatrixData[1] = 2.0 * (xy - Wz);
            modelMatrixData[2] = 2.0 * (xz + Wy);
            modelMatrixData[3] = 0.0;

            modelMatrixData[4] = 2.0 * (xy + Wz);
            modelMatrixData[5] = 1.0 - 2.0 * (xx + zz);
            modelMatrixData[6] = 2.0 * (yz - Wx);
            modelMatrixData[7] = 0.0;

            modelMatrixData[8] = 2.0 * (xz - Wy);
            modelMatrixData[9] = 2.0 * (yz + Wx);
            modelMatrixData[10] = 1.0 - 2.0 * (xx + yy);
            modelMatrixData[11] = 0.0;

            modelMatrixData[12] = -position.x * modelMatrixData[0] + -position.y * modelMatrixData[4] + -position.z * modelMatrixData[8];
            modelMatrixData[13] = -position.x * modelMatrixData[1] + -position.y * modelMatrixData[5] + -position.z * modelMatrixData[9];
            modelMatrixData[14] = -position.x * modelMatrixData[2] + -position.y * modelMatrixData[6] + -position.z * modelMatrixData[10];
            modelMatrixData[15] = 1.0;

            rotation.set(cameraTransform);
            rotation.invert();
            rotation.toMatrix(modelMatrix);
            return viewMatrix;
        }
    }

    public void setFarDistance(double value) {
        synchronized (monitor) {
            this.farDistance = value;
            setFrame(frameIndex, frameCount);
        }
    }
    @Override
    public ViewCamera clone() {
        ViewCamera camera = new ViewCamera();
        camera.setFarDistance(farDistance);
        camera.setFieldOfView(fieldOfView);
        camera.setFrame(baseFrameIndex, baseFrameCount);
        camera.attachTo(attachedMatrix.clone());
        camera.setAspectRatio(aspectRatio);
        camera.setDirection(direction.clone());
        camera.setPosition(position.clone());
        camera.setFrame(frameIndex, frameCount);
        return camera;
    }
}
