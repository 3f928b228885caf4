package defaultpackage;

/** A file with the hash of its picture, for matching similar pictures. */
public class FileHashResult {
    public final String path;
    public final long hash;

    public FileHashResult(String path, long hash) {
        this.path = path;
        this.hash = hash;
    }
}
