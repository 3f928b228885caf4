package defaultpackage;

public class PreviewCallback {
}
