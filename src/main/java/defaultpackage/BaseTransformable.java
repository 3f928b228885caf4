package defaultpackage;

public class BaseTransformable {
}
