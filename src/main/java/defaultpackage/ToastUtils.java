package defaultpackage;

public class ToastUtils extends ToastUtils2 {
}
