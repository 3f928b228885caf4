package defaultpackage;

import java.io.File;

/** Writes data of one kind into a file. */
public interface DataEncoder<T> {

    boolean writeStream(T data, File file, EncodeOptions options);
}
