package defaultpackage;

import com.google.android.gms.internal.clearcut.zzbb;
import com.google.android.gms.internal.clearcut.zzbi;
import com.google.android.gms.internal.clearcut.zzbn;

public final class ProtoByteBuffer {
    public final byte[] buffer;
    public final zzbn output;

    public ProtoByteBuffer(int length) {
        this.buffer = new byte[length];
        this.output = zzbn.zzc(this.buffer);
    }

    public ProtoByteBuffer(int i, ProtoByteBufferAccess access) {
        this(i);
    }

    public final zzbn getOutputStream() {
        return this.output;
    }

    public final zzbb toByteArray() {
        if (this.output.zzag() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
        return new zzbi(this.buffer);
    }
}
