package defaultpackage;

import android.support.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitInputStream extends FilterInputStream {
    // Integer.MIN_VALUE means no mark limit is active
    public int limit = Integer.MIN_VALUE;

    public LimitInputStream(@NonNull InputStream in) {
        super(in);
    }

    public final void consumeLimit(long bytesRead) {
        if (this.limit != Integer.MIN_VALUE && bytesRead != -1) {
            this.limit = (int) (((long) this.limit) - bytesRead);
        }
    }

    public final long clampToLimit(long initialRead) {
        long read = initialRead;
        if (this.limit == 0) {
            return -1;
        }
        if (!(this.limit == Integer.MIN_VALUE || read <= ((long) this.limit))) {
            return (long) this.limit;
        }
        return read;
    }

    @Override
    public int available() throws IOException {
        if (this.limit == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(this.limit, super.available());
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.limit = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int result = super.read();
        consumeLimit(1);
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = clampToLimit(byteCount);
        if (byteCount == -1) {
            return 0;
        }
        long skipped = super.skip(byteCount);
        consumeLimit(skipped);
        return skipped;
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int byteCount) throws IOException {
        long readLimit = (long) byteCount;
        int i = (int) clampToLimit(readLimit);
        byteCount = i;
        if (i == -1) {
            return -1;
        }
        readLimit = (long) super.read(buffer, offset, byteCount);
        consumeLimit(readLimit);
        return (int) readLimit;
    }
}
