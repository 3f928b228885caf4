package defaultpackage;

public class PointData {
}
