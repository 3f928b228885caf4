package defaultpackage;

public class BitmapProcessData {
}
