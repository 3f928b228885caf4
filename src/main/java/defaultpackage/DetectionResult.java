package defaultpackage;

/** A face found by the detection processor; the detection listeners take it as a face response. */
public class DetectionResult extends FaceResponse {
}
