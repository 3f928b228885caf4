package defaultpackage;

public class BaseSet {
}
