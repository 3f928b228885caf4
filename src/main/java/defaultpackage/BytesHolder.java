package defaultpackage;

public abstract class BytesHolder {

    public final byte[] initialBytes;

    public BytesHolder(byte[] bytes) {
        this.initialBytes = bytes;
    }

    public byte[] getBytes() {
        return initialBytes;
    }
}
