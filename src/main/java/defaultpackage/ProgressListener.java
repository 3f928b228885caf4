package defaultpackage;

/** Download progress: bytes read so far, total length (-1 unknown), and whether it is done. */
public interface ProgressListener {

    void update(long bytesRead, long contentLength, boolean done);
}
