package defaultpackage;

public class BaseFunction {
}
