package defaultpackage;

public class ViewCallback {
}
