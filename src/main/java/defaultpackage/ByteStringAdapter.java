package defaultpackage;

import com.google.android.gms.internal.clearcut.zzbb;

public final class ByteStringAdapter implements ByteSequence {

    public final zzbb delegate;

    public ByteStringAdapter(zzbb delegate) {
        this.delegate = delegate;
    }

    @Override
    public final byte byteAt(int index) {
        return delegate.zzj(index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
