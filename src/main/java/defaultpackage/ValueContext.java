package defaultpackage;

public class ValueContext {
}
