package defaultpackage;

public class BaseFunction implements FunctionDefinition {
}
