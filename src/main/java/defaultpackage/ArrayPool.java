package defaultpackage;

public class ArrayPool {
}
