package defaultpackage;

import java.io.File;
import java.io.IOException;

public interface FileConsumer {
  void onFile(File file) throws IOException;
}
