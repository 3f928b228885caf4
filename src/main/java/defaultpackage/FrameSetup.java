package defaultpackage;

/** Sets a camera's frame up when the camera is made. */
public class FrameSetup {
}
