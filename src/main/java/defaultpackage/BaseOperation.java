package defaultpackage;

public class BaseOperation {
}
