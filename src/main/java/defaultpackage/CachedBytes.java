package defaultpackage;

import java.lang.ref.WeakReference;

public abstract class CachedBytes extends BytesHolder {


    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<byte[]>(null);
   
    public WeakReference<byte[]> cachedBytes = EMPTY_REF;

    public CachedBytes(byte[] bytes) {
        super(bytes);
    }

    /**
     * Computes the byte array. Called again once the previously computed array has been
     * garbage-collected.
     */
    public abstract byte[] computeBytes();

    /**
     * Returns the byte array held through a weak reference, computing it with
     * {@link #computeBytes} when no copy is held.
     */
    @Override
    public final byte[] getBytes() {
        byte[] callerBytes;
        byte[] weakBytes;

        synchronized (this) {
            callerBytes = cachedBytes.get();
            if (callerBytes == null) {
                weakBytes = computeBytes();
                callerBytes = weakBytes;
                cachedBytes = new WeakReference<>(weakBytes);
            } else {
                weakBytes = callerBytes;
            }
        }

        return callerBytes;
    }
}
