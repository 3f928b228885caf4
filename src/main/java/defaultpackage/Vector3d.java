package defaultpackage;

public class Vector3d {
}
