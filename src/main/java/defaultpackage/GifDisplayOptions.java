package defaultpackage;

public class GifDisplayOptions {
}
