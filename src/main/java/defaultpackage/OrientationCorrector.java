package defaultpackage;

public class OrientationCorrector {
}
