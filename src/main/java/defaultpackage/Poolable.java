package defaultpackage;

public class Poolable {
}
