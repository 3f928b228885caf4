package defaultpackage;

public class ValueFormatter {
}
