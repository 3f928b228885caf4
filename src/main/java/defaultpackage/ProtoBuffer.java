package defaultpackage;

import com.google.android.gms.internal.vision.zzeo;
import com.google.android.gms.internal.vision.zzex;
import com.google.android.gms.internal.vision.zzfe;

/**
 * Fixed-size byte buffer paired with a writer that fills it.
 */
public final class ProtoBuffer {
    public final byte[]  buffer;
    public final zzfe wrapper;

    public ProtoBuffer(int bufferSize) {
        this.buffer = new byte[bufferSize];
        // The writer wraps this same array, so writes land directly in buffer.
        this.wrapper = zzfe.zzg(this.buffer);
    }

    /**
     * Returns the writer that fills the backing buffer.
     */
    public final zzfe getWrapper() {
        return wrapper;
    }

    /**
     * Lets the writer check its state, then wraps the backing buffer.
     */
    public final zzeo toCodedInput() {
        // Writer state is checked before the bytes are handed to a reader.
        this.wrapper.zzea();
        return new zzex(buffer);
    }

    /**
     * The token only selects this overload; construction matches the size-only constructor.
     */
    public ProtoBuffer(int bufferSize, BuilderToken token) {
        this(bufferSize);
    }
}
