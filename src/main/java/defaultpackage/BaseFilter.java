package defaultpackage;

public class BaseFilter {
}
