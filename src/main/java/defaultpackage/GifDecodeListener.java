package defaultpackage;

public class GifDecodeListener {
}
