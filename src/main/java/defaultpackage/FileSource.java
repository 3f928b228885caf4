package defaultpackage;

import java.io.File;

/**
 * Represents the source of {@link java.io.File} resource
 */
public class FileSource extends Source<File> {
    public FileSource(File source) {
        super(source);
    }
}
