package defaultpackage;

public class PyObjectHandler {
}
