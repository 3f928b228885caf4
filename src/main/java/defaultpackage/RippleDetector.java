package defaultpackage;

public class RippleDetector {
}
