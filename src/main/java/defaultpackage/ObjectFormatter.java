package defaultpackage;

public class ObjectFormatter {
}
