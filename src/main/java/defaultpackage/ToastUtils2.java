package defaultpackage;

public class ToastUtils2 extends ToastUtils {
}
