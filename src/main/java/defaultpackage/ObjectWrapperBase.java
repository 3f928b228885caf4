package defaultpackage;

public class ObjectWrapperBase {
}
