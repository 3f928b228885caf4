package defaultpackage;

public class UnsafeUtil {
}
