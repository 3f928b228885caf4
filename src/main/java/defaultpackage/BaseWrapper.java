package defaultpackage;

public class BaseWrapper {
}
