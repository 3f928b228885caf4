package defaultpackage;

public class OperationContext {
}
