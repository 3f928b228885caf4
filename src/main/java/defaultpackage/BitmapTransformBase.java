package defaultpackage;

public class BitmapTransformBase {
}
