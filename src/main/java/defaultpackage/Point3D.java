package defaultpackage;

public class Point3D {
}
