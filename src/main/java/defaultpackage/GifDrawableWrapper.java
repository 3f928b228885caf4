package defaultpackage;

public class GifDrawableWrapper {
}
