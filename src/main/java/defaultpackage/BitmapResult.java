package defaultpackage;

public class BitmapResult {
}
