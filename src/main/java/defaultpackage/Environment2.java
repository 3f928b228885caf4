package defaultpackage;

import java.io.File;

/** A resource that is a file on local storage. */
public class Environment2 implements Resource2 {

    public final File file;

    public Environment2(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public boolean exists() {
        return file.exists();
    }
}
