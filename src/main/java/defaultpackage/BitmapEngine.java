package defaultpackage;

public class BitmapEngine {
}
