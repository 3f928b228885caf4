package defaultpackage;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes an {@link InputStream} to a File.
 */
public class StreamFileEncoder implements DataEncoder<InputStream> {

    private static final String TAG               = "StreamEncoder";
    private static final int    READ_BUFFER_SIZE_B = 64 * 1024;

    public final ArrayPool bytePool;

    /**
     * Constructor
     *
     * @param bytePool pool the read buffer is taken from
     */
    public StreamFileEncoder(ArrayPool bytePool) {
        this.bytePool = bytePool;
    }

    /**
     * Writes the given data to the given file.
     *
     * @param data    The stream to write to disk
     * @param file    The file to write the data to
     * @param options The encoding options
     */
    @Override
    public boolean writeStream(@NonNull InputStream data, @NonNull File file, @NonNull EncodeOptions options) {
        OutputStream os = null;
        // The buffer is borrowed from the pool and returned in finally on every path. Don't keep
        // it past this method.
        byte[] buffer = bytePool.get(READ_BUFFER_SIZE_B, byte[].class);
        boolean success = false;
        try {
            os = new FileOutputStream(file);
            int read;
            // The input stream is read to its end but never closed here; the caller owns it.
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try means a failed flush on close returns false instead of true.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    // Reached again after a successful close; a second close of a FileOutputStream
                    // has no effect.
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            bytePool.put(buffer);
        }
        return success;
    }
}
