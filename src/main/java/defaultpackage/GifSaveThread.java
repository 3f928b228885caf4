package defaultpackage;

public class GifSaveThread {
}
