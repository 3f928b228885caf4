package defaultpackage;

public class ObjectHandler {
}
