package defaultpackage;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamResponseHandler extends ResponseHandler<InputStream> {

    @Override
    public final void copyStream(InputStream inputStream, OutputStream out)
            throws Exception {
        byte[] buf = new byte[8192];
        int len = -1;
        while ((len = inputStream.read(buf)) >= 0) {
            out.write(buf, 0, len);
        }
    }

    @Override
    public final void consumeStream(InputStream responseStream, Context context) {
        IoUtils.closeQuietly(responseStream);
    }
}
