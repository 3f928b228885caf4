package defaultpackage;

public class PreviewHelper {
}
