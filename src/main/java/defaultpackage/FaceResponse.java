package defaultpackage;

/** A face found on the device, as the detection listeners hand it on. */
public class FaceResponse extends DetectedFace {
}
