package defaultpackage;

public class ObjectHelper {
}
