package defaultpackage;

public class NestedConverter {
}
