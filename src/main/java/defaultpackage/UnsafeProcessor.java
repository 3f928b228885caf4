package defaultpackage;

public class UnsafeProcessor {
}
