package defaultpackage;

public class GifDrawable {
}
