package defaultpackage;

public class PreloadManager {
}
