package defaultpackage;

public class OrientedPoint {
}
