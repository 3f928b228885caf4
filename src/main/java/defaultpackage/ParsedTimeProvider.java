package defaultpackage;

public class ParsedTimeProvider {
}
