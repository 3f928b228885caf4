package defaultpackage;

public class BitmapElement {
}
