package defaultpackage;

public class ObjectWrapper {
}
