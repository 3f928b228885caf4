package defaultpackage;

public class OrientationBuilder {
}
