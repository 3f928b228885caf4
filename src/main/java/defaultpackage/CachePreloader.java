package defaultpackage;

/** Holds how many cached items the main screen asks to have ready. */
public class CachePreloader {

    public static final CachePreloader INSTANCE = new CachePreloader();
    public int count;

    public static CachePreloader getInstance() {
        return INSTANCE;
    }

    public void preload(int count) {
        this.count = Math.max(this.count, count);
    }
}
