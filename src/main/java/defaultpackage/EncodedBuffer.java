package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzli;
import com.google.android.gms.internal.firebase_ml.zzls;
import com.google.android.gms.internal.firebase_ml.zzlx;

public final class EncodedBuffer {
    public final zzlx codedOutput;
    public final byte[] buffer;

    public EncodedBuffer(int size) {
        this.buffer = new byte[size];
        this.codedOutput = zzlx.zzf(this.buffer);
    }

    public EncodedBuffer(int size, ConstructorToken token) {
        this(size);
    }

    public final zzlx getCodedOutput() {
        return this.codedOutput;
    }

    public final zzli createStream() {
        this.codedOutput.zzix();
        return new zzls(this.buffer);
    }
}
